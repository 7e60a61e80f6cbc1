/*
 * Checks for, and asks for, the READ_EXTERNAL_STORAGE runtime permission on behalf of one
 * Activity. When the system says a rationale should be shown, it shows a long toast instead of
 * asking again; otherwise it starts the request with request code 4. The answer to that request is
 * delivered to the Activity's onRequestPermissionsResult.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class StoragePermissionHelper {

    Activity activity;

    public StoragePermissionHelper(Activity activity){
        this.activity = activity;
    }

    public boolean hasStoragePermission(){

        // Only an explicit grant counts; a denied or never-requested permission both give false.
        if(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            return true;
        }
        else{
            return false;
        }
    }

    public void requestStoragePermission(){

        // This is true after the user has denied the request once without choosing not to be asked
        // again; in that state the method only shows the toast and never prompts again.
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)){
            // Explain why the permission is needed instead of asking again.
            Toast.makeText(activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        }else {

            // Request READ_EXTERNAL_STORAGE directly.
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    4);
        }

    }
}

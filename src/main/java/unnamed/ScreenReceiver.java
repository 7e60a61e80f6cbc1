/*
 * Responds to screen-off, screen-on and boot-completed broadcasts. On screen off or boot it opens
 * MainPasswordActivity in a new task, unless the "enable_lock" preference is false; an unset
 * preference counts as true. On screen on it sets the shared screenOn flag back to true and starts
 * no activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solrerix.screenlock.MainPasswordActivity;

public class ScreenReceiver extends BroadcastReceiver {

    /**
     * Static, so other code can read the last screen state this receiver saw; it reads true before
     * any broadcast arrives.
     */
    public static boolean screenOn = true;

    PrefsHelper prefsHelper;
    boolean lockEnabled;

    @Override
    public void onReceive(Context context, Intent intent) {

        prefsHelper = new PrefsHelper();
        // Read again on every broadcast, so changing the preference takes effect at the next event
        // without registering the receiver again.
        lockEnabled = prefsHelper.loadBoolean(context, "enable_lock", true);
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            screenOn = false;
            if(lockEnabled) {
                Intent i = new Intent(context, MainPasswordActivity.class);
                // The Context handed to a receiver is not an Activity, and starting an activity
                // from such a Context without NEW_TASK throws.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
            else{
                Log.d("loglog", "onReceive: lock disabled");
            }
        }
        else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            screenOn = true;

            Intent backIntent = new Intent(context, MainPasswordActivity.class);
            backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
            // Boot uses the same "enable_lock" check as screen off, so a device that boots with
            // locking disabled shows no lock screen.
            if(lockEnabled) {
                Intent backIntent = new Intent(context, MainPasswordActivity.class);
                backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(backIntent);
            }
            else{
                Log.d("loglog", "onReceive: lock disabled boot");
            }

        }

    }
}

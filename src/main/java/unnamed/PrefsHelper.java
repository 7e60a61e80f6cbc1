/*
 * Saves and loads booleans, ints and strings in the SharedPreferences file named after the app's
 * package, opened in private mode. Each call fetches that file again from the Context it is given,
 * so one instance works with any Context of the app and carries nothing meaningful between calls.
 * Saves use apply, which updates the in-memory values at once and writes to disk in the background
 * without reporting failure.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public void saveBoolean(Context context, String key, boolean value){
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * The third argument is returned when the key is absent; if the key holds a value of another
     * type, getBoolean throws ClassCastException instead of returning that default.
     */
    public boolean loadBoolean(Context context,  String key, boolean bool){
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(key, bool);
    }

    public void saveInt(Context context, String key, int value){
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * As with loadBoolean, the last argument is the fallback for a missing key only; it does not
     * replace a stored value of another type.
     */
    public int loadInt(Context context,  String key, int intitem){
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(key, intitem);
    }

    public void saveString(Context context, String key, String value){
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String loadString(Context context,  String key, String stritem){
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString(key, stritem);
    }

}

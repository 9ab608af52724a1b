/*
 * A thin wrapper over the private SharedPreferences file app_preferences. It offers boolean and
 * int getters with defaults, and setters that save with apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Wrapper around the app's single SharedPreferences file. */
public class AppPreferences {
    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // Each call makes a new wrapper, but they all share data because they open the same named
        // file. Passing the application context keeps the wrapper from holding the caller.
        return new AppPreferences(context.getApplicationContext());
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply returns at once and writes to disk in the background, while later reads in this
        // process see the new value immediately.
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}

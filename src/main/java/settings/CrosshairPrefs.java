/*
 * Writes the crosshair flag under the key "crosshairState" in the app's default preferences.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores whether the crosshair overlay is on.
 */
public class CrosshairPrefs {

    public SharedPreferences preferences;

    public CrosshairPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setCrosshairState(boolean state) {
        // apply() updates memory at once and writes to disk in the background, so the caller is
        // not told if the write fails.
        preferences.edit().putBoolean("crosshairState", state).apply();
    }
}

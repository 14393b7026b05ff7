package ping;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The preferences that hold the ping overlay's theme.
 */
public class PingPreferences {

    public SharedPreferences sharedPreferences;

    public PingPreferences(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}

package o;

import android.content.Context;

/** Settings store; save persists one SDK setting (e.g. "locale") in the in-app flows preferences. */
public interface SettingsStore {
    static void save(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        context.getApplicationContext().getSharedPreferences(UserManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, value)
                .apply();
    }
}

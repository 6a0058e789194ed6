package o;

import android.content.Context;

/** A string key-value store; put writes one value into the in-app flows SDK's preferences. */
public interface KeyValueStore {
    static void put(Context context, String key, String value) {
        context.getApplicationContext().getSharedPreferences(UserManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, value)
                .apply();
    }
}

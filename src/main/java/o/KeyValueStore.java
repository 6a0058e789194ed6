package o;

import android.content.Context;

import java.util.Map;
import java.util.Set;

/**
 * A string key-value store (get/put/entries, e.g. the device's API cache store); the static put
 * writes one value into the in-app flows SDK's preferences.
 */
public interface KeyValueStore {
    static void put(Context context, String key, String value) {
        context.getApplicationContext().getSharedPreferences(UserManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, value)
                .apply();
    }

    /** The stored value, "" when the key is absent. */
    String get(String key);

    void put(String key, String value);

    Set<Map.Entry<String, String>> entries();
}

/*
 * Opens the private preferences file named by PREFS_NAME once and wraps it in a single
 * Preferences, which every caller reaches through getPreferences. Writes go through putString, and
 * the pending-game-id pair reuses putString and getString under PreferenceKeys.pendingGameIdKey.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the app's preferences: strings by key plus the pending game id.
 */
public class PreferenceStoreProvider {
    public static final String PREFS_NAME = "app_preferences";

    private final Preferences preferences;

    public PreferenceStoreProvider(Context context) {
        this.preferences = new Preferences(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /** Preferences over one SharedPreferences file. */
    public static final class Preferences {
        private final SharedPreferences prefs;

        Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void putString(String key, String value) {
            // apply() updates the in-memory values at once, so a later getString sees the new
            // value, but the disk write finishes in the background.
            prefs.edit().putString(key, value).apply();
        }

        /** Never null when the default is not null. */
        public String getString(String key, String defaultValue) {
            String value = prefs.getString(key, defaultValue);
            return value != null ? value : defaultValue;
        }

        public String getPendingGameId() {
            // The empty default means a read made before any setPendingGameId gives empty text
            // rather than null.
            return getString(PreferenceKeys.pendingGameIdKey, "");
        }

        public void setPendingGameId(String gameId) {
            putString(PreferenceKeys.pendingGameIdKey, gameId);
        }
    }
}

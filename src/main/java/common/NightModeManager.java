package common;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import o.PreferenceStore;

/**
 * Applies the night mode stored in "night_mode": "dark", "light", anything else follows the system.
 */
public final class NightModeManager {
    private final PreferenceStore prefs;

    private NightModeManager(PreferenceStore prefs) {
        this.prefs = prefs;
    }

    public static NightModeManager from(PreferenceStore prefs) {
        return new NightModeManager(prefs);
    }

    public static void init(PreferenceStore prefs) {
        AppCompatDelegate.setDefaultNightMode(from(prefs).mode());
    }

    public int mode() {
        String value = prefs.getString("night_mode", "");
        if ("dark".equals(value)) return AppCompatDelegate.MODE_NIGHT_YES;
        if ("light".equals(value)) return AppCompatDelegate.MODE_NIGHT_NO;
        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    /** Re-applies the mode when the configuration changes; only sets it if it differs. */
    public void apply(Context context) {
        int mode = mode();
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}

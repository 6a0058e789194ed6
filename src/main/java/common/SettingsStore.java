package common;

import java.util.HashMap;
import java.util.Map;

import o.PreferenceStore;

/**
 * The user's app settings (sound, vibration, language ...). load reads them from the device
 * preferences into memory.
 */
public class SettingsStore {
    private static final String[] KEYS = {"language", "sound", "vibration", "night_mode"};
    private final PreferenceStore prefs;
    private final Map<String, String> values = new HashMap<>();
    private volatile boolean loaded;

    public SettingsStore(PreferenceStore prefs) {
        this.prefs = prefs;
    }

    public synchronized void load() {
        for (String key : KEYS) values.put(key, prefs.getString(key, ""));
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public synchronized String get(String key) {
        return values.get(key);
    }
}

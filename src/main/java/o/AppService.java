package o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-level server configuration kept on the device.
 */
public class AppService {
    public static final String CONFIG_PREFS = "app_config_store";
    private final HttpClient httpClient;
    private final Device device;
    private final ConfigStore configStore;

    public AppService(HttpClient httpClient, Device device) {
        this.httpClient = httpClient;
        this.device = device;
        this.configStore = new ConfigStore(device.getContext().getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE));
    }

    public boolean isEnabled(String flag) {
        return configStore.getBoolean(flag);
    }

    public boolean isFeatureEnabled(String flag) {
        return isEnabled(flag);
    }

    public long getLong(String key) {
        return configStore.getLong(key);
    }

    public boolean getBoolean(String key) {
        return configStore.getBoolean(key);
    }

    /** A config flag as last received; defaultValue when the server never sent it. */
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return configStore.getBoolean(key, defaultValue);
    }

    /** A config text value as last received; empty when unset. */
    public String getString(String key) {
        return device.getConfigProperty(key);
    }

    /** A config number as last received (stored as a number or as text); 0 when unset or not a number. */
    public double getDouble(String key) {
        Object value = configStore.prefs.getAll().get(key);
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
        return 0.0;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    /** Config values as last received from the server; missing flags read false. */
    public static final class ConfigStore {
        private final SharedPreferences prefs;

        ConfigStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean getBoolean(String key) {
            return prefs.getBoolean(key, false);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        /** A string value (e.g. a JSON setting); null when missing. */
        public String getString(String key) {
            return prefs.getString(key, null);
        }

        public long getLong(String key) {
            return prefs.getLong(key, 0L);
        }

        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}

/*
 * A preference store that, once, rewrites its plaintext entries into encrypted form. When the
 * is_encrypted flag is false and storage reports encryption enabled, every key, and every String
 * value, is encrypted. The encrypted entries are written with putAll and the original keys are
 * then removed. Subclasses supply raw access and typed get and put methods. The base class adds
 * defaulting getters and session fields stored under fixed keys.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public abstract class EncryptedPreferences implements SessionPreferences {

    protected final SecureStorage storage;
    PrefsLogger logger = new PrefsLogger(this);

    public EncryptedPreferences(SecureStorage storage) {
        this.storage = storage;
    }

    protected void migrate() {
        // Check if we've already encrypted the preferences
        migrateIfNeeded();
    }


    protected void migrateIfNeeded() {
        // The flag is read under its plaintext key, so it is checked before any encrypted lookup.
        if (!getBoolean("is_encrypted", false)
                && storage.isEnabled()) {
            try {
                migrateValues();
            } catch (Exception e) {
                PrefsLogger.error("Error while migrating", e);
            } finally {
                // The flag is written even when migration threw. A failed migration is therefore
                // not retried while storage remains enabled.
                putBoolean("is_encrypted", storage.isEnabled());
            }
        }
    }

    private void migrateValues() {

        PrefsLogger.debug("SPTOriginal: " + getAll().keySet().toString());

        // The keys present before migration: their plaintext entries are removed once the
        // encrypted copies are written.
        Map<String, Object> copy = new HashMap<String, Object>(getAll());
        Map<String, Object> encryptedMap = new HashMap<String, Object>();
        for (Map.Entry<String, ?> entry : getAll().entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            // Boolean, Integer and unknown-type values keep their original value under an
            // encrypted key. Only String values are themselves encrypted.
            if (value instanceof Boolean) {
                encryptedMap.put(storage.encrypt(key), value);
            } else if (value instanceof Integer) {
                encryptedMap.put(storage.encrypt(key), value);
            } else if (value instanceof String) {
                encryptedMap.put(storage.encrypt(key), storage.encrypt((String) value));

            } else {
                DebugLog.log("SPT found object of unknown type key " + key + " value " + value);
                encryptedMap.put(storage.encrypt(key), value);
            }
        }
        // The encrypted entries are added by putAll, then the plaintext entries are removed.
        putAll(encryptedMap);
        for (String key : copy.keySet()) {
            remove(key);
        }
    }

    protected abstract Map<String, ?> getAll();

    protected abstract void putAll(Map<String, Object> encryptedMap);

    protected abstract void remove(String key);

    public abstract boolean getBoolean(String key, boolean defaultValue);

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public abstract String getString(String key, String defaultValue);

    public String getString(String key) {
        // A missing key reads as the empty string.
        return getString(key, "");
    }

    @Override
    public void setUserGuid(String userGuid) {
        // The GUID is stored under its own key and read back from the same key.
        putString("user_guid", userGuid);
    }

    @Override
    public String getUserGuid() {
        return getString("user_guid");
    }

    @Override
    public String getUserLanguage() {
        return getString("user_language");
    }

    @Override
    public boolean isLanguageChanged() {
        return getBoolean("lang_changed");
    }

    public abstract void putBoolean(String key, boolean value);

    public abstract void putString(String key, String value);
}

/*
 * Runs the one-time preference migration against a map-backed EncryptedPreferences subclass. The
 * subclass overrides getAll, putAll and the typed reads and writes, so migrate works on plain map
 * entries. Its SecureStorage reports itself enabled and encrypts by reversing the text and
 * prefixing "enc:". The test stores a user guid, migrates it, and expects only the encrypted key
 * and value plus an is_encrypted flag of true.
 */
package o;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one-time move of stored preferences to encrypted storage. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesTest {
    /** A store kept in a map, with a cipher that marks and reverses its text. */
    private static final class MapPreferences extends EncryptedPreferences {
        final Map<String, Object> values = new HashMap<>();

        MapPreferences() {
            super(new SecureStorage() {
                @Override public boolean isEnabled() { return true; }
                // Reversible by design, so the expected entries can be worked out by hand. For
                // example, "g-1" gives "enc:1-g" and "user_guid" gives "enc:diug_resu".
                @Override public String encrypt(String value) { return "enc:" + new StringBuilder(value).reverse(); }
            });
        }

        /**
         * Returns a copy, so writes made to values during migration do not change the map the
         * caller holds.
         */
        @Override protected Map<String, ?> getAll() { return new HashMap<>(values); }
        @Override protected void putAll(Map<String, Object> encryptedMap) { values.putAll(encryptedMap); }
        protected void remove(String key) { values.remove(key); }
        @Override public boolean getBoolean(String key, boolean defaultValue) {
            return values.get(key) instanceof Boolean ? (Boolean) values.get(key) : defaultValue;
        }
        @Override public String getString(String key, String defaultValue) {
            return values.get(key) instanceof String ? (String) values.get(key) : defaultValue;
        }
        @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
        @Override public void putString(String key, String value) { values.put(key, value); }
    }

    @Test
    public void migrationKeepsOnlyTheEncryptedCopies() {
        MapPreferences prefs = new MapPreferences();
        prefs.setUserGuid("g-1");
        prefs.migrate();
        // Map.of compares equal to the HashMap by its entries. The plain user_guid entry must
        // therefore be gone, and nothing beyond these two entries may remain.
        assertEquals(Map.of("enc:diug_resu", "enc:1-g", "is_encrypted", true), prefs.values);
    }
}

/*
 * Keeps one lazily created, process-wide holder for a Settings object that callers store and read
 * back.
 */
package o;

public class SettingsSingleton {
    private static SettingsSingleton instance;
    /**
     * The field is null until setSettings is called, and neither the getter nor the setter takes a
     * lock.
     */
    private Settings settings;

    private SettingsSingleton() {
    }

    public static SettingsSingleton getInstance() {
        // The class lock makes the null check and the creation one step, so concurrent first calls
        // share a single instance.
        synchronized (SettingsSingleton.class) {
            if (instance == null) {
                instance = new SettingsSingleton();
            }
            return instance;
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}

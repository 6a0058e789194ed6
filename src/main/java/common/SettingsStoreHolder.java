package common;

/**
 * The process's settings store, set when the process hands its device info to ProcessHandler.init.
 */
public final class SettingsStoreHolder {
    public static SettingsStore store;

    private SettingsStoreHolder() {
    }
}

package common;

/**
 * Reloads the app configuration after a successful config fetch; before the core is up it does
 * nothing.
 */
public final class ConfigRefresher {
    private ConfigRefresher() {
    }

    public static void refresh() {
        AppCore core = AppCore.getInstance();
        if (core != null) core.getConfigManager().preload();
    }
}

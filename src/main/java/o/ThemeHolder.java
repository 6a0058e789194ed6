/*
 * Process-wide holder for one ThemeConfig in a static field. getConfig returns null until
 * setConfig is called, and each call to setConfig replaces the previous value.
 */
package o;

import com.alralin.commons.theming.ThemeConfig;

public final class ThemeHolder {
    public static final ThemeHolder INSTANCE = new ThemeHolder();
    private static ThemeConfig config;

    public static ThemeConfig getConfig() {
        return config;
    }

    public static void setConfig(ThemeConfig themeConfig) {
        config = themeConfig;
    }

    private ThemeHolder() {
    }
}

/*
 * Holds the feature-flag module's settings as read-only state: an enabled switch, sticky and
 * cached booleans, a version number, a map from keys to override maps, and a FeatureFlagSettings
 * object, each exposed through a plain getter.
 */
package o;

import java.util.HashMap;

public final class FeatureFlagConfig extends BaseModuleConfig {
    private boolean cached;
    private HashMap<String, HashMap<String, Object>> overrides;
    private long version;
    private boolean enabled;
    private boolean sticky;
    private FeatureFlagSettings config;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final HashMap<String, HashMap<String, Object>> getOverrides() {
        return this.overrides;
    }

    public final FeatureFlagSettings getConfig() {
        return this.config;
    }

    public final boolean isSticky() {
        return this.sticky;
    }

    public final long getVersion() {
        return this.version;
    }

    public final boolean isCached() {
        return this.cached;
    }

    /**
     * Passes null for both base-class constructor arguments and assigns no field, so every field
     * starts at its Java default (false, 0 or null).
     */
    protected FeatureFlagConfig() {
        super(null, null);
    }
}

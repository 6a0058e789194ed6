// Stand-in for Instabug's ReproCapturingProxy (SDK code, not served): written from the callers in this repo.
package com.instabug.library.visualusersteps

/** Switches a repro capturer (steps or screenshots) on or off from the repro configurations. */
interface ReproCapturingProxy {
    /** Re-reads [configurationsProvider]; the capturer follows what it says from now on. */
    fun evaluate(configurationsProvider: ReproConfigurationsProvider)
}

/**
 * A proxy that keeps the configurations it was last evaluated with; the capturer behind it stands
 * nowhere in this build, so nothing is captured.
 */
class ConfigurationsKeepingProxy : ReproCapturingProxy {
    @Volatile
    var configurations: ReproConfigurationsProvider? = null
        private set

    override fun evaluate(configurationsProvider: ReproConfigurationsProvider) {
        configurations = configurationsProvider
    }
}

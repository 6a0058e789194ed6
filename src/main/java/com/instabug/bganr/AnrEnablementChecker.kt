/*
 * Decides whether background ANR reporting is on by combining the SDK state, the crash and ANR
 * configurations and a persisted availability flag. The migration and activity checks are
 * forwarded to the ANR configuration.
 */
package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.commons.preferences.PreferenceFactory
import com.instabug.crash.configurations.CrashConfiguration
import com.instabug.library.Instabug

internal class AnrEnablementChecker(
    crashesConfigurationsProvider: CrashConfiguration,
    anrConfigurationsProvider: AnrConfiguration,
) : BgAnrSettings {

    private val crashesConfig: CrashConfiguration = crashesConfigurationsProvider
    private val anrConfig: AnrConfiguration = anrConfigurationsProvider

    /**
     * The stored availability starts from BgAnrAvailability.getAvailability() and is replaced by
     * setBgAnrEnabled.
     */
    private val enabledPreference = PreferenceFactory.create(
        value = BgAnrAvailability.getAvailability(),
    )

    var isAvailable: Boolean by enabledPreference

    /** The features response's "bg_anr" flag is the stored availability. */
    override fun setBgAnrEnabled(enabled: Boolean) {
        isAvailable = enabled
    }

    /** Background ANRs are migrated from the system's exit records only with ANR v2. */
    override fun isBgAnrMigrated(): Boolean = anrConfig.isAnrV2Enabled()

    override fun isBgAnrActive(): Boolean = anrConfig.isAnrActive()

    /**
     * All four must hold; for example, a stored availability of true still yields false while
     * crashes are disabled.
     */
    override fun isEnabled(): Boolean =
        Instabug.isEnabled()
                && crashesConfig.isCrashesEnabled
                && anrConfig.isAnrEnabled
                && isAvailable
}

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
     * The default comes from BgAnrAvailability at the moment this preference is created.
     */
    private val enabledPreference = PreferenceFactory.create(
        value = BgAnrAvailability.getAvailability(),
    )

    override var isAvailable: Boolean by enabledPreference

    /**
     * Checks only the ANR configuration and ignores isEnabled().
     */
    override fun isBgAnrActive(): Boolean = anrConfig.isAnrActive()

    /**
     * Requires the SDK, crashes, ANR and stored availability to all be on.
     */
    override fun isEnabled(): Boolean =
        Instabug.isEnabled()
                && crashesConfig.isCrashesEnabled
                && anrConfig.isAnrEnabled
                && isAvailable
}

/*
 * Holds the keyword sanitization switch and keyword set for network logs, both backed by
 * preference properties so that writes are stored and reads come from storage. The effective
 * status combines the stored switch with the tracing flag from apmConfig, and the reset methods
 * write defaults back through the same properties.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.ApmConfigurations
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * Keyword sanitization settings for APM network logs, persisted in preferences.
 */
internal class SanitizationSettings(
    private val apmConfig: ApmConfigurations,
    preferencePropertyFactory: PreferencePropertyFactory,
) : SanitizationConfiguration {

    /**
     * Defaults to true, so sanitization counts as switched on until a stored value says otherwise.
     */
    private val keywordSanitizationFeatureEnabledProperty: PreferencesProperty<Boolean> =
        preferencePropertyFactory.create("IS_KW_SANITIZATION_FEATURE_ENABLED", true)

    private val iBGSanitizationKeywordsProperty: PreferencesProperty<Set<String>> =
        preferencePropertyFactory.create("SANITIZATION_KEYWORDS", SanitizationDefaults.defaultKeywords())

    override var keywordSanitizationFeatureEnabled: Boolean by keywordSanitizationFeatureEnabledProperty
    private var iBGSanitizationKeywords: Set<String> by iBGSanitizationKeywordsProperty

    override val sanitizationKeywords: Set<String>
        get() = iBGSanitizationKeywords

    /**
     * False whenever tracing is off, even while the stored switch is true.
     */
    override val enablementStatus: Boolean
        get() = apmConfig.isTracingEnabled && keywordSanitizationFeatureEnabled

    /**
     * Replaces the whole stored set; nothing is merged with the previous keywords.
     */
    override fun setSanitizationKeywords(keywords: Set<String>) {
        iBGSanitizationKeywords = keywords
    }

    override fun resetSanitization() {
        keywordSanitizationFeatureEnabled = true
        resetSanitizationKeywords()
    }

    override fun resetSanitizationKeywords() {
        setSanitizationKeywords(SanitizationDefaults.defaultKeywords())
    }
}

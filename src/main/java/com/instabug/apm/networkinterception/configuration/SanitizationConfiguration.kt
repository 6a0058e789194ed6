package com.instabug.apm.networkinterception.configuration

/**
 * Keyword sanitization settings for APM network logs: the feature flag, the keyword set and its
 * resets.
 */
interface SanitizationConfiguration {
    var keywordSanitizationFeatureEnabled: Boolean
    val sanitizationKeywords: Set<String>

    /** True when sanitization should run now. */
    val enablementStatus: Boolean

    fun setSanitizationKeywords(keywords: Set<String>)
    fun resetSanitization()
    fun resetSanitizationKeywords()
}

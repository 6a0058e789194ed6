package com.app.dream11.localeManager

/**
 * The languages the app offers: the key stored for the user and the Android language code.
 * A language can be switched off for this run (disableLocale).
 */
enum class D11Locale(val langKey: String, val androidLangKey: String) {
    ENGLISH("en", "en"),
    HINDI("hi", "hi"),
    MARATHI("mr", "mr"),
    BENGALI("bn", "bn"),
    TAMIL("ta", "ta"),
    TELUGU("te", "te"),
    KANNADA("kn", "kn"),
    GUJARATI("gu", "gu"),
    UNKNOWN("", "en");

    var isEnabled: Boolean = langKey.isNotEmpty()
        private set

    fun disableLocale() {
        isEnabled = false
    }

    companion object {
        @JvmStatic
        fun fromLangKey(langKey: String?): D11Locale =
            values().firstOrNull { it != UNKNOWN && it.langKey.equals(langKey, ignoreCase = true) } ?: UNKNOWN
    }
}

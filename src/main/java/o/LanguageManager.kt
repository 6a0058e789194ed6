package o

import com.app.dream11.localeManager.D11Locale
import common.LocaleManager

/**
 * The user's language choice: whether localised texts are on, and the preferred language, which
 * becomes the app's locale (common.LocaleManager) when it is a language the app offers.
 */
class LanguageManager private constructor() {
    @Volatile
    var isLocalisationEnabled: Boolean = true
        private set

    @Volatile
    var preferredLanguage: String? = null
        private set

    fun setLocalisationEnabled(enabled: Boolean) {
        isLocalisationEnabled = enabled
        if (!enabled) LocaleManager.getInstance().locale = D11Locale.ENGLISH
    }

    /** The language the app shows now: the preferred one once applied, else the device's or English. */
    val language: D11Locale
        get() = LocaleManager.getInstance().locale

    /** Ignored for languages the app doesn't offer; applied only while localisation is on. */
    fun setPreferredLanguage(langKey: String) {
        preferredLanguage = langKey
        val locale = D11Locale.fromLangKey(langKey)
        if (isLocalisationEnabled && locale != D11Locale.UNKNOWN && locale.isEnabled) {
            LocaleManager.getInstance().locale = locale
        }
    }

    companion object {
        private val manager = LanguageManager()

        @JvmStatic
        fun getInstance(): LanguageManager = manager

        /** The language manager of the device whose preferences these are (one per process). */
        @JvmStatic
        fun from(storage: PreferenceStore): LanguageManager = manager
    }
}

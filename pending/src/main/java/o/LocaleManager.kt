/*
 * Holds the app language setting and applies it to Android Contexts. It tells the React Native
 * side through events when the language changes or some languages are turned off. One shared
 * instance lives in the companion object and must be created with install or get(prefs) before
 * get() is called. Until setEnabled(true) is called, every resolve returns ENGLISH and wrapContext
 * forces English. The language key is read from localePrefs, mapped to a D11Locale, and
 * applyLocale then rewrites the Context configuration.
 */
package o

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.app.dream11.localeManager.D11Locale
import com.facebook.react.bridge.ReactContext
import java.util.Locale

/**
 * Keeps the user's language choice and applies it to a [Context]'s configuration.
 *
 * Obtain the shared instance via [get]:
 * ```kotlin
 * val languageManager = LocaleManager.get(localePrefs)
 * ```
 */
class LocaleManager private constructor(
    private val localePrefs: LanguagePreferences
) : LanguageManager {

    /**
     * install always replaces the instance, so a later install swaps in new preferences for every
     * later get call.
     */
    companion object {
        private lateinit var INSTANCE: LanguageManager

        /** Creates the shared instance, replacing any existing one. */
        @JvmStatic
        fun install(localePrefs: LanguagePreferences) {
            INSTANCE = LocaleManager(localePrefs)
        }

        /** Returns the shared instance, creating it first if needed. */
        @JvmStatic
        fun get(localePrefs: LanguagePreferences): LanguageManager {
            // Once the instance exists, the argument is ignored. Later calls return the first
            // instance even when they pass different preferences.
            if (!this::INSTANCE.isInitialized) {
                install(localePrefs)
            }
            return INSTANCE
        }

        /** Returns the shared instance; [install] must have been called before. */
        @JvmStatic
        fun get(): LanguageManager {
            // Throws a plain Exception if neither install nor get(prefs) has run yet.
            if (!this::INSTANCE.isInitialized) {
                throw Exception("LocaleManager.init call is missing!")
            }
            return INSTANCE
        }

        /**
         * Turns D11Locale.UNKNOWN into null so callers can use ?: to fall back to a default.
         */
        private fun findLocale(langKey: String): D11Locale? {
            val locale = D11Locale.fromLangKey(langKey)
            return if (locale == D11Locale.UNKNOWN) null else locale
        }
    }

    /**
     * Starts false, so a fresh instance reports and applies English until setEnabled(true) is
     * called.
     */
    private var enabled = false

    private val supportsLocales: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /**
     * Falls back to English when the manager is disabled or the stored locale has itself been
     * disabled, for example through disableLanguages.
     */
    override fun wrapContext(c: Context): Context {
        val locale = D11Locale.fromLangKey(localePrefs.getUserGuid())
        return if (isActive(locale)) applyLocale(c, locale) else applyLocale(c, D11Locale.ENGLISH)
    }

    private fun isActive(locale: D11Locale) = enabled && locale.isEnabled

    // ── resolveLocale ─────────────────────────────────────────────────────────

    override val defaultLocale: D11Locale get() = resolveLocale(D11Locale.ENGLISH)

    /**
     * Example: when enabled and the stored key is unrecognized, findLocale gives null and
     * defaultLang is returned.
     */
    override fun resolveLocale(defaultLang: D11Locale): D11Locale {
        if (!enabled) return D11Locale.ENGLISH
        return findLocale(localePrefs.getUserGuid()) ?: defaultLang
    }

    override fun resolveLocaleFromUser(defaultLang: D11Locale): D11Locale {
        if (!enabled) return D11Locale.ENGLISH
        return findLocale(localePrefs.getAppLanguage()) ?: defaultLang
    }

    /**
     * An unrecognized userLang saves defaultLocale's key instead. When enabled, that is the
     * currently stored recognized locale, so the stored language stays as it was. When disabled,
     * ENGLISH's key is saved.
     */
    override fun saveUserLanguage(userLang: String) {
        localePrefs.setUserGuid(findLocale(userLang)?.langKey ?: defaultLocale.langKey)
    }

    override val isSupported: Boolean get() = localePrefs.isLanguageSupported()

    override fun setEnabled(value: Boolean) { enabled = value }

    /**
     * The event is sent only if at least one locale was actually switched off. It carries the
     * whole input list, including keys that were already disabled.
     */
    override fun disableLanguages(context: Context, languages: List<String>) {
        var modified = false
        languages.forEach { langKey ->
            val locale = D11Locale.fromLangKey(langKey)
            if (locale.isEnabled) {
                locale.disableLocale()
                modified = true
            }
        }
        if (modified) notifyDisabledLanguages(context, languages)
    }

    // ── Internal ──────────────────────────────────────────────────────────────

    private fun applyLocale(context: Context, locale: D11Locale): Context {
        val targetLocale = Locale(locale.androidLangKey)

        val resources = context.resources
        val config   = resources.configuration

        // When the locale already matches, nothing is changed and no onLanguageChange event is
        // sent.
        if (currentLocale(config) == targetLocale) return context

        // Sets the process-wide default locale as well as the configuration, and mutates the
        // configuration object obtained from resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.setDefault(LocaleList(targetLocale))
            config.setLocales(LocaleList(targetLocale))
        } else {
            Locale.setDefault(targetLocale)
            @Suppress("DEPRECATION")
            config.setLocale(targetLocale)
        }

        notifyLanguageChange(context, locale.langKey)

        // From API 25 a new Context built from the changed config is returned. Before that, the
        // resources are updated in place and the same Context is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context.createConfigurationContext(config)
        } else {
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
            context
        }
    }

    /**
     * On API 24 and higher, only the first locale in the list is compared.
     */
    private fun currentLocale(config: Configuration): Locale =
        if (supportsLocales) config.locales[0] else @Suppress("DEPRECATION") config.locale

    private fun notifyLanguageChange(context: Context, langKey: String) {
        val reactContext: ReactContext = ReactContextHelper.getReactContext(context)
        ReactEventEmitter.emit(
            reactContext,
            "onLanguageChange",
            ReactEventData.Payload.MapPayload(mapOf("language" to langKey)),
            false
        )
    }

    private fun notifyDisabledLanguages(context: Context, languages: List<String>) {
        val reactContext: ReactContext = ReactContextHelper.getReactContext(context)
        ReactEventEmitter.emit(
            reactContext,
            "DISABLE_APP_LANGUAGES",
            ReactEventData.Payload.MapPayload(mapOf("disabledLanguages" to ValueUtils.toEventList(languages))),
            false
        )
    }
}

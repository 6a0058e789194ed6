package common

import com.app.dream11.localeManager.D11Locale
import java.util.Locale

/**
 * The language the app shows now: the device language when the app offers it, else English,
 * until the user picks one.
 */
class LocaleManager private constructor() {

    var locale: D11Locale = D11Locale.fromLangKey(Locale.getDefault().language)
        .takeIf { it != D11Locale.UNKNOWN && it.isEnabled } ?: D11Locale.ENGLISH

    companion object {
        private val instance = LocaleManager()

        @JvmStatic
        fun getInstance(): LocaleManager = instance
    }
}

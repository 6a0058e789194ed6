package common

import android.content.Context

/** Deposit settings: whether the in-house payments SDK (AlraLin) is switched on for this user. */
open class DepositFeature(private val context: Context?) {
    fun isAlraLinEnabled(): Boolean =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getBoolean(KEY_ALRALIN_ENABLED, false) ?: false

    fun setAlraLinEnabled(enabled: Boolean) {
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putBoolean(KEY_ALRALIN_ENABLED, enabled)?.apply()
    }

    companion object {
        const val PREFS = "deposit_feature"
        const val KEY_ALRALIN_ENABLED = "is_alralin_enabled"
    }
}

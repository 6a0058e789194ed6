package com.instabug.early_crash.configurations

import android.content.Context
import android.content.SharedPreferences

/**
 * With a null context every read returns true and every write is dropped.
 */
class EarlyCrashPrefs(context: Context?) {

    private val context: Context?

    init {
        this.context = context
    }

    private val preferences: SharedPreferences? by lazy {
        context?.getSharedPreferences(NAME_EARLY_CRASHES_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Created once and reused for every write.
     */
    private val editor: SharedPreferences.Editor? by lazy {
        preferences?.edit()
    }

    /**
     * To get early crash capture config value in shared preferences
     *
     * @return early crash capture config value
     */
    fun isEarlyCaptureEnabled(): Boolean {
        // Defaults to true when unset or when preferences are unavailable, matching the parser's
        // default.
        return preferences?.getBoolean(KEY_EARLY_CRASH_CONFIG, true) ?: true
    }

    /**
     * To set early crash capture config value in shared preferences
     *
     * @param shouldCaptureEarlyCrash whether early crashes should be captured
     */
    fun setEarlyCaptureEnabled(shouldCaptureEarlyCrash: Boolean) {
        // apply() updates memory at once and persists in the background.
        editor?.putBoolean(KEY_EARLY_CRASH_CONFIG, shouldCaptureEarlyCrash)?.apply()
    }

    companion object{
        // Shared preference keys
        private const val NAME_EARLY_CRASHES_PREFS = "instabug_crash_minimal"

        /**
         * Same name as the configuration key read by EarlyCrashConfigParser.
         */
        private const val KEY_EARLY_CRASH_CONFIG = "an_crash_early_capture"
    }
}

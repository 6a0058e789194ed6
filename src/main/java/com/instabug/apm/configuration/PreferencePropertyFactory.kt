package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * Creates preference-backed properties typed by their default value, all over the one
 * SharedPreferences given here.
 */
open class PreferencePropertyFactory(private val prefs: SharedPreferences) {

    @Suppress("UNCHECKED_CAST")
    open fun <T> create(key: String, defaultValue: T): PreferencesProperty<T> =
        PrefsProperty(prefs, key, defaultValue) as PreferencesProperty<T>
}

/*
 * Resolves the crash preference store for the generic delegate on every getPref call, possibly
 * null without context.
 */
package com.instabug.crash.di

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal class SharedPreferencesProperty<T>(key: String, defaultValue: T) :
    PreferencesProperty<T>(key, defaultValue) {
    override fun getPref(): SharedPreferences? {
        return CrashServiceLocator.getPreferences(CrashServiceLocator)
    }
}

package com.instabug.commons.preferences

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

object PreferenceFactory {
    /** A setting kept in the SDK's core preferences; [value] gives its key and default. */
    fun <T> create(value: Pair<String, T>): PreferencesProperty<T> = CoreServiceLocator.corePref(value)
}

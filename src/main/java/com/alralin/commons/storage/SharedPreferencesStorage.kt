package com.alralin.commons.storage

import android.content.Context

/**
 * Small key-value store of the payments SDK in its own shared-preferences file.
 */
class SharedPreferencesStorage(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun get(key: String): String? = prefs.getString(key, null)

    fun set(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val NAME = "alralin_storage"
    }
}

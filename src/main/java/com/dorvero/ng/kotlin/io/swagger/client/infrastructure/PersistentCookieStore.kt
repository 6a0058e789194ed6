/*
 * Stores HTTP cookies in app-private SharedPreferences as Gson JSON, one entry per cookie, keyed
 * by scheme, domain, path and name. addCookies writes entries. getCookies reads every entry back,
 * removes expired ones from storage and returns those matching the URL. clear wipes the store.
 * Every write is batched in an editor and committed with apply(), so disk writes happen
 * asynchronously.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

import android.content.Context
import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.View
import com.google.gson.Gson
import com.dorvero.ng.utilities.VmaxLogger
import common.DecodeState
import okhttp3.Cookie
import okhttp3.HttpUrl

class PersistentCookieStore(context: Context) {
    private val cookiePrefs: SharedPreferences = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)

    /**
     * A cookie whose key is already stored replaces the earlier entry, so a refreshed cookie
     * overwrites its old value.
     */
    fun addCookies(url: HttpUrl?, cookies: List<Cookie>) {
        val e = cookiePrefs.edit()
        for (cookie in cookies) {
            e.putString(createCookieKey(cookie), Gson().toJson(cookie))
        }
        e.apply()
    }


    fun clear(): Boolean {
        val e = cookiePrefs.edit()
        e.clear()
        e.apply()
        return true
    }

    private fun createCookieKey(cookie: Cookie): String {
        return (if (cookie.secure) decode(View.MeasureSpec.getMode(0).toChar(), View.resolveSize(0, 0) + 5, KeyEvent.normalizeMetaState(0)).intern() else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name
    }

    fun getCookies(url: HttpUrl?): List<Cookie> {
        val ret: MutableList<Cookie> = ArrayList()
        val all: Map<*, *> = cookiePrefs.all
        val e = cookiePrefs.edit()
        for (entry in all.entries) {
            val key = entry.key as String
            // Every stored value is cast to String, so the store must hold only the JSON written
            // by addCookies.
            val value = entry.value as String
            val cookie = Gson().fromJson(value, Cookie::class.java)
            // Both sides are epoch milliseconds, so a cookie expiring at exactly this moment is
            // still kept.
            if (cookie.expiresAt < System.currentTimeMillis()) {
                e.remove(key)
                continue
            }
            if (cookie.matches(url!!)) {
                VmaxLogger.showDebugLog("VmaxCookieJar key is SP :: " + key + " value is :: " + value)
                ret.add(cookie)
            }
        }
        e.apply()
        return ret
    }

    companion object {
        private const val COOKIE_PREFS = "Cookies_Prefs"
        private val cipherKey = -1845675658463082084L
        private val cipherChars = charArrayOf('h', '\u09e8', '\u134c', '\u1ca4', '\u2603')

        // Decodes an obfuscated string of the given length from cipherChars, starting at offset
        private fun decode(seed: Char, length: Int, offset: Int): String {
            val result: String
            // DecodeState.index is shared, so it is used as the loop counter only while the lock
            // is held.
            synchronized(DecodeState.lock) {
                val chars = CharArray(length)
                DecodeState.index = 0
                while (DecodeState.index < length) {
                    // Each char is the table char XORed with index times cipherKey and with seed,
                    // then cut to 16 bits.
                    chars[DecodeState.index] = (cipherChars[DecodeState.index + offset].code.toLong() xor (DecodeState.index * cipherKey) xor seed.code.toLong()).toInt().toChar()
                    DecodeState.index++
                }
                result = String(chars)
            }
            return result
        }
    }
}

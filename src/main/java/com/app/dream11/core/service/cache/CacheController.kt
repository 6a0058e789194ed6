package com.app.dream11.core.service.cache

import android.content.Context
import android.content.SharedPreferences
import com.app.dream11.dream11.DreamApplication
import common.DeviceInfo

/**
 * The HTTP cache book-keeping kept in the device's API cache store: when each cached path expires
 * and under which category, and the server's session cookie. invalidate drops every entry (after a
 * paid join the cached balances and contest data are stale).
 */
class CacheController(context: Context = DreamApplication.getInstance()) {

    /** Actions after which cached responses must not be served. */
    enum class CACHE_ACTION { LEAGUE_JOIN }

    private val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(DeviceInfo.CACHE_STORE_NAME, Context.MODE_PRIVATE)

    /** Records that the response cached under key stays fresh for ttlSeconds, in category. */
    fun saveCacheEntry(key: String, ttlSeconds: Int, category: String) {
        val expiresAt = System.currentTimeMillis() + ttlSeconds * 1000L
        prefs.edit()
            .putLong(EXPIRY_PREFIX + key, expiresAt)
            .putString(CATEGORY_PREFIX + key, category)
            .apply()
    }

    /** True while the entry saved under key has not expired. */
    fun isFresh(key: String): Boolean = prefs.getLong(EXPIRY_PREFIX + key, 0L) > System.currentTimeMillis()

    fun saveSessionCookie(cookie: String) {
        prefs.edit().putString(SESSION_COOKIE, cookie).apply()
    }

    fun getSessionCookie(): String = prefs.getString(SESSION_COOKIE, "") ?: ""

    /** Drops every cache entry; the session cookie is kept. */
    fun invalidate() {
        val cookie = prefs.getString(SESSION_COOKIE, null)
        val editor = prefs.edit().clear()
        if (cookie != null) editor.putString(SESSION_COOKIE, cookie)
        editor.apply()
    }

    companion object {
        private const val EXPIRY_PREFIX = "expiry:"
        private const val CATEGORY_PREFIX = "category:"
        private const val SESSION_COOKIE = "session_cookie"
    }
}

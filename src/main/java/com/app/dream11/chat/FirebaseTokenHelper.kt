package com.app.dream11.chat

import io.reactivex.Observable

/**
 * Holds the device's FCM registration token for chat push registration. The messaging service
 * hands over each new token; getToken emits the current one, or fails while none is known.
 */
object FirebaseTokenHelper {
    @Volatile
    private var token: String? = null

    @JvmStatic
    fun setToken(newToken: String?) {
        token = newToken?.takeIf { it.isNotBlank() }
    }

    @JvmStatic
    fun getToken(): Observable<String> {
        val current = token
        return if (current != null) Observable.just(current)
        else Observable.error(IllegalStateException("No push token available yet"))
    }
}

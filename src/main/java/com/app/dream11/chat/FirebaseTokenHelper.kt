package com.app.dream11.chat

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable

/**
 * Holds the device's FCM registration token for chat push registration. The messaging service
 * hands over each new token; until one is handed over, getToken asks Firebase for the current one
 * and fails while none is known.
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
        if (current != null) return Observable.just(current)
        return Observable.create { emitter ->
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    val fetched = if (task.isSuccessful) task.result else null
                    setToken(fetched)
                    val known = token
                    if (known != null) {
                        emitter.onNext(known)
                        emitter.onComplete()
                    } else {
                        emitter.onError(IllegalStateException("No push token available yet", task.exception))
                    }
                }
            } catch (e: IllegalStateException) {
                emitter.onError(IllegalStateException("No push token available yet", e))
            }
        }
    }
}

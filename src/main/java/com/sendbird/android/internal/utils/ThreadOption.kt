package com.sendbird.android.internal.utils

import android.os.Handler
import android.os.Looper

/**
 * Hands [handler] to [block] on the thread the app's callbacks run on (the main thread when there
 * is one, else the calling thread). Nothing runs when there is no handler.
 */
fun <T> runOnThreadOption(handler: T?, block: (T) -> Unit) {
    if (handler == null) return
    val looper = try { Looper.getMainLooper() } catch (e: RuntimeException) { null }
    when {
        looper == null || looper.thread === Thread.currentThread() -> block(handler)
        else -> Handler(looper).post { block(handler) }
    }
}

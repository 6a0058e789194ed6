/*
 * A Throwable handler that discards every error passed to it.
 */
package com.app.dream11.chat.ui

internal object IgnoreCropImageError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Ignore
    }
}

/*
 * Error callback that drops the throwable it receives and does nothing.
 */
package com.app.dream11.dream11

internal object ReactHomeActivitySendUpdateRequestClosure2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Errors are ignored.
    }
}

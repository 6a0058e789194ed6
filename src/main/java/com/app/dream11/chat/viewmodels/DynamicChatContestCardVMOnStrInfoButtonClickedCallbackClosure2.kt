/*
 * This error handler discards every Throwable it receives and leaves no trace.
 */
package com.app.dream11.chat.viewmodels

internal object DynamicChatContestCardVMOnStrInfoButtonClickedCallbackClosure2 : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    // Errors are ignored.
  }
}

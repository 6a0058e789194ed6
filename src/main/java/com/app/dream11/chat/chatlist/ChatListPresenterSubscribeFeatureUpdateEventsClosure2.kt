package com.app.dream11.chat.chatlist

// Errors from feature update events are ignored.
internal object ChatListPresenterSubscribeFeatureUpdateEventsClosure2 : (Throwable) -> Unit {
    /**
     * Errors are dropped, so a failing feature update stream changes nothing.
     */
    override fun invoke(error: Throwable) { /* no-op */ }
}

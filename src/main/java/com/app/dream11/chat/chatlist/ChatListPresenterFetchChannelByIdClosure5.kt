package com.app.dream11.chat.chatlist

// Errors from fetching a channel by id are ignored.
internal object ChatListPresenterFetchChannelByIdClosure5 : (Throwable) -> Unit {
    /**
     * The error is swallowed here, so a failed fetch leaves state unchanged.
     */
    override fun invoke(error: Throwable) { /* no-op */ }
}

package com.app.dream11.chat.presenters

/**
 * Error callback that swallows the error, so it never reaches the stream.
 */
internal object GroupChatWindowPresenterUpdateUserStatusClosure1x1x2 : (Throwable) -> Unit {
    // Failures of the status update are ignored.
    override fun invoke(e: Throwable) {
    }
}

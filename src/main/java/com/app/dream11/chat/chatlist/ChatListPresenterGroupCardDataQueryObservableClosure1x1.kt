package com.app.dream11.chat.chatlist

// Prints errors raised while querying group card data.
internal object ChatListPresenterGroupCardDataQueryObservableClosure1x1 : (Throwable) -> Unit {
    /**
     * The error is only printed, so no error state is set.
     */
    override fun invoke(error: Throwable) { error.printStackTrace() }
}

package com.app.dream11.chat.chatlist

// Prints errors raised while querying DM card data.
internal object ChatListPresenterDmCardDataQueryObservableClosure1x1 : (Throwable) -> Unit {
    /**
     * The error is only printed, so the query stream's failure never reaches the UI.
     */
    override fun invoke(error: Throwable) { error.printStackTrace() }
}

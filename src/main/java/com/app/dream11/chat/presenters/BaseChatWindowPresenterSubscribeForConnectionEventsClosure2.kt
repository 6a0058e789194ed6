package com.app.dream11.chat.presenters

/**
 * Error handler paired with the connection events closure.
 */
internal object BaseChatWindowPresenterSubscribeForConnectionEventsClosure2: (Throwable?)->Unit {
    override fun invoke(error: Throwable?) {
        // Connection event errors are ignored
    }

}

package com.app.dream11.chat.presenters

// The input bar is enabled only when the chat is ready and connected.
internal object GroupChatWindowPresenterGetVMChatInputbarVMClosure : (Boolean, Boolean) -> Boolean {
    /**
     * Inputs are passed in the order ready, then connected; both must be true.
     */
    override fun invoke(isReady: Boolean, isConnected: Boolean): Boolean {
        return isReady && isConnected
    }
}

package com.app.dream11.chat.chatlist

import io.reactivex.disposables.Disposable

// Puts the list into its loading state when loading starts.
internal class ChatListPresenterLoadChatListClosure3(private val groupListVM: ChatListVM) : (Disposable) -> Unit {
    /**
     * Runs on subscription, so the error flag is cleared before each new load.
     */
    override fun invoke(subscription: Disposable) {
        groupListVM.isLoading.set(true)
        groupListVM.hasError.set(false)
    }
}

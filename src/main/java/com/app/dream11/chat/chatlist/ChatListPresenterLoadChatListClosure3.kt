package com.app.dream11.chat.chatlist

import io.reactivex.disposables.Disposable as SubscriptionHandle

// Puts the list into its loading state when loading starts.
internal class ChatListPresenterLoadChatListClosure3(private val groupListVM: ChatListVM) : (SubscriptionHandle) -> Unit {
    /**
     * Runs on subscription, so the error flag is cleared before each new load.
     */
    override fun invoke(subscription: SubscriptionHandle) {
        groupListVM.isLoading.set(true)
        groupListVM.hasError.set(false)
    }
}

package com.app.dream11.chat.chatlist

import com.app.dream11.chat.interfaces.IChatUser

// Refreshes the pending request carousel once the chat user is available, if requested.
internal class ChatListPresenterLoadChatListClosure(
    private val shouldRefreshPendingRequest: Boolean,
    private val groupListVM: ChatListVM
) : (IChatUser) -> Unit {
    /**
     * The user argument is unused; it only signals that a chat user is now available.
     */
    override fun invoke(user: IChatUser) {
        // With the flag false, nothing happens and the carousel keeps its current requests.
        if (shouldRefreshPendingRequest) groupListVM.pendingRequestCarousalVM.refreshPendingRequest()
    }
}

package com.app.dream11.chat.presenters

/**
 * Callback that ignores the invitation result, including null.
 */
internal object OneToOneChatWindowPresenterAcceptChannelInvitationClosure2x4 : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        // The invitation result is not used.
    }
}

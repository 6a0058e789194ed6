/*
 * Applies each incoming reaction event to the captured message, so its reaction state reflects
 * that event.
 */
package com.app.dream11.chat.presenters

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

internal class BaseChatWindowPresenterUpdateExistingReactionClosure1x1x1(private val baseMessage: BaseMessage) :
    (ReactionEvent) -> Unit {
    override fun invoke(event: ReactionEvent) {
        this.baseMessage.applyReactionEvent(event)

    }
}

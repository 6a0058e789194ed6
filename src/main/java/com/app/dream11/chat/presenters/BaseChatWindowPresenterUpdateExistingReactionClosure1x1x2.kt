/*
 * Chains a reaction add after an earlier reaction event: the incoming event is ignored, and the
 * channel adds the captured key to the captured message, returning its observable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import io.reactivex.ObservableSource

internal class BaseChatWindowPresenterUpdateExistingReactionClosure1x1x2(
    private val channel: IChatChannel,
    private val baseMessage: BaseMessage,
    private val newReactionKey: String
) : (ReactionEvent) -> ObservableSource<out ReactionEvent> {
    override fun invoke(it: ReactionEvent): ObservableSource<out ReactionEvent> {
        return channel.addMessageReaction(baseMessage, newReactionKey)
    }

}

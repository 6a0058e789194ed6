/*
 * Passes along only typing events whose channel URL matches this channel, handing the typing
 * members' team names to updateTypingStatus on the presenter's chatWindowVM. Events for other
 * channels are ignored.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.interfaces.IChatChannel
import kotlin.Function1

internal class BaseChatWindowPresenterObserveTypingEventsClosure(
    private val channel: IChatChannel,
    private val presenter: BaseChatWindowPresenter<*>,
) : Function1<GroupTypingEvent, Unit> {
    override fun invoke(event: GroupTypingEvent) {
        if (event.channelUrl == channel.channelUrl) {
            presenter.updateTypingStatus(
                presenter.chatWindowVM,
                event.listOfTypingMembers.map { it.teamName },
            )
        }
    }
}

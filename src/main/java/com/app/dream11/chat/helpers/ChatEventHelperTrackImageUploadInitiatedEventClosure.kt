/*
 * Sends the image-upload-initiated chat event when invoked, passing the helper's feature and
 * fields of its current chat channel to ChatEventFactory along with the source.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import o.ChatEventFactory

internal class ChatEventHelperTrackImageUploadInitiatedEventClosure(
    private val source: String,
    private val helper: ChatEventHelper,
) : () -> Unit {
    override fun invoke() {
        // One-to-one chat flows are reported as direct messages
        val eventSource = if (source.equals("ONE_TO_ONE_CHAT_FLOW_STATE", ignoreCase = true)) {
            "DM"
        } else {
            source
        }
        // A null channel sends false, empty strings and -1; the opponent id is -1 unless the
        // channel is one-to-one with a numeric user id, so "42" becomes 42.
        ChatEventFactory.trackImageUploadInitiated(
            helper.feature,
            helper.chatChannel?.isUserOperator ?: false,
            helper.chatChannel?.channelUrl ?: "",
            helper.chatChannel?.memberCount ?: -1,
            (helper.chatChannel as? IOneToOneChatChannel)
                ?.opponent
                ?.userId
                ?.toLongOrNull() ?: -1L,
            helper.chatChannel?.channelType ?: "",
            eventSource
        )
    }
}

/*
 * Holds a page of loaded messages plus optional paging and continuity flags.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

internal data class GetMessagesResult(
    val messages: List<BaseMessage>,
    val hasNext: Boolean? = null,
    val isContinuous: Boolean? = null
) {
    /**
     * Prints only the message count, not the messages themselves.
     */
    override fun toString() = "messages: ${messages.size}, hasNext: $hasNext, isContinuous: $isContinuous"
}

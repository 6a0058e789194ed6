// Stand-in for the chat SDK's public MessageChangeLogsParams (not served): which optional message parts
// and which replies a change-log load returns.
package com.sendbird.android.params

import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.common.MessagePayloadFilter

class MessageChangeLogsParams @JvmOverloads constructor(
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter(),
    var replyType: ReplyType = ReplyType.NONE,
) {
    companion object {
        /** Every optional part on and all replies: what the cache sync needs to keep messages whole. */
        @JvmStatic
        fun createMessageChangeLogsParamsWithoutFilter(): MessageChangeLogsParams = MessageChangeLogsParams(
            MessagePayloadFilter(includeMetaArray = true, includeReactions = true, includeParentMessageInfo = true, includeThreadInfo = true),
            ReplyType.ALL,
        )
    }
}

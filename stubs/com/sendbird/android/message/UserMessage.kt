// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

import com.sendbird.android.user.Sender

/** A text message. */
class UserMessage internal constructor(
    channelUrl: String, messageId: Long, requestId: String, message: String, data: String,
    customType: String, createdAt: Long, sender: Sender?,
) : BaseMessage(channelUrl, messageId, requestId, message, data, customType, createdAt, sender) {
    override val typeCode: String get() = "MESG"
    override fun copyMessage(): BaseMessage =
        copyBaseInto(UserMessage(channelUrl, messageId, requestId, message, data, customType, createdAt, sender))
}

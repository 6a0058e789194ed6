// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

/** A message posted by the chat service or an admin; it has no sender. */
class AdminMessage internal constructor(
    channelUrl: String, messageId: Long, requestId: String, message: String, data: String,
    customType: String, createdAt: Long,
) : BaseMessage(channelUrl, messageId, requestId, message, data, customType, createdAt, null) {
    override val typeCode: String get() = "ADMM"
    override fun copyMessage(): BaseMessage =
        copyBaseInto(AdminMessage(channelUrl, messageId, requestId, message, data, customType, createdAt))
}

// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext

/** A message posted by the chat service or an admin; it has no sender. */
class AdminMessage internal constructor(
    channelUrl: String, messageId: Long, requestId: String, message: String, data: String,
    customType: String, createdAt: Long,
) : BaseMessage(channelUrl, messageId, requestId, message, data, customType, createdAt, null) {
    override val typeCode: String get() = "ADMM"
    override fun copyMessage(): BaseMessage =
        copyBaseInto(AdminMessage(channelUrl, messageId, requestId, message, data, customType, createdAt))

    private constructor(m: AdminMessage, context: SendbirdContext?, channelManager: ChannelManager?) :
        this(m.channelUrl, m.messageId, m.reqId, m.message, m.data, m.customType, m.createdAt) {
        m.copyBaseInto(this)
        this.context = context
        this.channelManager = channelManager
    }

    /** An admin message from the server's JSON (SDK message factory). */
    internal constructor(context: SendbirdContext?, channelManager: ChannelManager?, json: JsonObject) :
        this(fromJson(typed(json, "ADMM")) as AdminMessage, context, channelManager)
}

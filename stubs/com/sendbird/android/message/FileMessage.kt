// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.user.Sender
import org.json.JSONObject

/** A file message; the stand-in server keeps uploaded bytes in memory under the message's url. */
class FileMessage internal constructor(
    channelUrl: String, messageId: Long, requestId: String,
    url: String, val name: String, val type: String, val size: Int,
    data: String, customType: String, createdAt: Long, sender: Sender?,
) : BaseMessage(channelUrl, messageId, requestId, "", data, customType, createdAt, sender) {
    var url: String = url
        internal set
    val plainUrl: String get() = url
    override val typeCode: String get() = "FILE"
    override fun copyMessage(): BaseMessage =
        copyBaseInto(FileMessage(channelUrl, messageId, requestId, url, name, type, size, data, customType, createdAt, sender))
    override fun toJson(): JSONObject = super.toJson().put("file", JSONObject().put("url", url).put("name", name).put("type", type).put("size", size))

    private constructor(m: FileMessage, context: SendbirdContext?, channelManager: ChannelManager?) :
        this(m.channelUrl, m.messageId, m.reqId, m.url, m.name, m.type, m.size, m.data, m.customType, m.createdAt, m.sender) {
        m.copyBaseInto(this)
        this.context = context
        this.channelManager = channelManager
    }

    /** A file message from the server's JSON (SDK message factory). */
    internal constructor(context: SendbirdContext?, channelManager: ChannelManager?, json: JsonObject) :
        this(fromJson(typed(json, "FILE")) as FileMessage, context, channelManager)

    /** The pending local copy of a file message the current user sends in [channel]. */
    internal constructor(context: SendbirdContext?, channelManager: ChannelManager?, channel: BaseChannel, params: FileMessageCreateParams) :
        this(channel.url, 0L, generateRequestId(), params.fileUrl ?: "", params.fileName ?: params.file?.name ?: "",
            params.mimeType ?: "", params.fileSize ?: params.file?.length()?.toInt() ?: 0, params.data ?: "",
            params.customType ?: "", System.currentTimeMillis(), Sender.toSender(context?.currentUser, channel.currentUserRole)) {
        this.context = context
        this.channelManager = channelManager
        sendingStatus = SendingStatus.PENDING
        parentMessageId = params.parentMessageId
    }

    /** A pending copy of [original] sent again to [targetChannel] (the uploaded file is reused). */
    internal constructor(context: SendbirdContext?, channelManager: ChannelManager?, targetChannel: BaseChannel, original: FileMessage) :
        this(targetChannel.url, 0L, generateRequestId(), original.url, original.name, original.type, original.size,
            original.data, original.customType, System.currentTimeMillis(),
            Sender.toSender(context?.currentUser, targetChannel.currentUserRole)) {
        this.context = context
        this.channelManager = channelManager
        sendingStatus = SendingStatus.PENDING
    }
}

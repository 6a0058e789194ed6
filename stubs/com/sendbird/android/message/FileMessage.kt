// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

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
}

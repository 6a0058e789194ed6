// Stand-in for the chat SDK's public OriginalMessageInfo (not served): which message a reviewed message
// was made from; only the members the in-tree SDK parts use.
package com.sendbird.android.message

import com.google.gson.JsonObject

class OriginalMessageInfo(json: JsonObject) {
    val channelUrl: String = json.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    val messageId: Long = json.get("message_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L

    @JvmName("toJson\$sendbird_release")
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("channel_url", channelUrl); addProperty("message_id", messageId)
    }

    override fun toString(): String = "OriginalMessageInfo(channelUrl='$channelUrl', messageId=$messageId)"
}

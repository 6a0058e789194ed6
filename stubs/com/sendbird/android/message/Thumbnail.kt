// Stand-in for the chat SDK's public Thumbnail (not served): one thumbnail of an uploaded file; only the
// members the in-tree SDK parts use.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext

class Thumbnail(private val context: SendbirdContext?, private val json: JsonObject, private val requireAuth: Boolean) {
    private fun int(key: String): Int = json.get(key)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0

    val maxWidth: Int = int("width")
    val maxHeight: Int = int("height")
    val realWidth: Int = int("real_width")
    val realHeight: Int = int("real_height")
    val plainUrl: String = json.get("url")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    val mimeType: String = json.get("type")?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    /** The url, with the session's auth key when the file needs one. */
    val url: String get() = if (requireAuth) "$plainUrl?auth=${context?.eKey}" else plainUrl

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("width", maxWidth); addProperty("height", maxHeight)
        addProperty("real_width", realWidth); addProperty("real_height", realHeight)
        addProperty("url", plainUrl); addProperty("type", mimeType)
    }

    override fun equals(other: Any?): Boolean = other is Thumbnail && other.toJson() == toJson()
    override fun hashCode(): Int = toJson().hashCode()
}

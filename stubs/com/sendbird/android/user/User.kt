// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.user

import com.sendbird.android.internal.StandInStore
import org.json.JSONObject

/** A chat user. The stand-in keeps users in memory; metaData is the user's key/value metadata. */
open class User(
    val userId: String,
    open var nickname: String = "",
    open var profileUrl: String = "",
    metaData: Map<String, String> = emptyMap(),
) {
    /** A user from the server's JSON (user_id, nickname, profile_url, metadata); the context is unused. */
    constructor(context: com.sendbird.android.internal.main.SendbirdContext?, json: com.google.gson.JsonObject) :
        this(
            json.get("user_id")?.takeIf { it.isJsonPrimitive }?.asString ?: "",
            json.get("nickname")?.takeIf { it.isJsonPrimitive }?.asString ?: "",
            json.get("profile_url")?.takeIf { it.isJsonPrimitive }?.asString ?: "",
            json.getAsJsonObject("metadata")?.entrySet()?.filter { it.value.isJsonPrimitive }
                ?.associate { it.key to it.value.asString } ?: emptyMap()
        )

    private val meta = LinkedHashMap(metaData)
    val metaData: Map<String, String> get() = synchronized(meta) { LinkedHashMap(meta) }
    var isActive: Boolean = true
    var lastSeenAt: Long = 0L

    fun createMetaData(data: Map<String, String>, handler: com.sendbird.android.handler.CompletionHandler?) {
        synchronized(meta) { meta.putAll(data) }
        StandInStore.post { handler?.onResult(null) }
    }

    internal fun putMeta(data: Map<String, String>) = synchronized(meta) { meta.putAll(data) }

    internal open fun toJson(): JSONObject = JSONObject().apply {
        put("user_id", userId); put("nickname", nickname); put("profile_url", profileUrl)
        put("metadata", JSONObject(metaData as Map<*, *>))
    }

    fun serialize(): ByteArray = StandInStore.encode(toJson().toString())

    override fun equals(other: Any?): Boolean = other is User && other.userId == userId
    override fun hashCode(): Int = userId.hashCode()
    override fun toString(): String = "User(userId='$userId', nickname='$nickname')"

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): User? =
            StandInStore.decode(data)?.let { fromJson(it) }

        internal fun fromJson(o: JSONObject): User = User(
            o.optString("user_id", o.optString("guest_id")),
            o.optString("nickname"),
            o.optString("profile_url"),
            StandInStore.toStringMap(o.optJSONObject("metadata")),
        )
    }
}

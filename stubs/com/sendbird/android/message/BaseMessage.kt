// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import org.json.JSONArray
import org.json.JSONObject

/** A chat message; the stand-in server keeps these in memory per channel. */
abstract class BaseMessage internal constructor(
    val channelUrl: String,
    messageId: Long,
    val requestId: String,
    message: String,
    data: String,
    customType: String,
    createdAt: Long,
    sender: Sender?,
) {
    var messageId: Long = messageId
        internal set
    open var message: String = message
        internal set
    var data: String = data
        internal set
    var customType: String = customType
        internal set
    var createdAt: Long = createdAt
        internal set
    var updatedAt: Long = 0L
        internal set
    var sender: Sender? = sender
        internal set
    var sendingStatus: SendingStatus = SendingStatus.SUCCEEDED
        internal set
    var errorCode: Int = 0
        internal set
    val channelType: ChannelType get() = ChannelType.GROUP
    /** The poll this message carries, if any (kept current by the SDK's poll change-log sync). */
    @Volatile internal var poll: com.sendbird.android.poll.Poll? = null

    var parentMessageId: Long = 0L
        internal set

    /** A short form for logs: ids, time and status, not the whole message. */
    fun summarizedToString(): String =
        "${javaClass.simpleName}(messageId=$messageId, requestId='$requestId', createdAt=$createdAt, sendingStatus=$sendingStatus)"

    private val reactionList = ArrayList<Reaction>()
    val reactions: List<Reaction> get() = synchronized(reactionList) { ArrayList(reactionList) }

    /** Applies a reaction event to this copy; true when it changed the reactions. */
    fun applyReactionEvent(event: ReactionEvent?): Boolean {
        if (event == null || event.messageId != messageId) return false
        synchronized(reactionList) {
            val existing = reactionList.firstOrNull { it.key == event.key }
            if (existing == null) {
                if (event.operation == ReactionEventAction.DELETE) return false
                reactionList.add(Reaction(event.key, listOf(event.userId), event.updatedAt))
                return true
            }
            if (!existing.merge(event)) return false
            if (existing.isEmpty()) reactionList.remove(existing)
            return true
        }
    }

    internal abstract fun copyMessage(): BaseMessage

    internal fun copyBaseInto(target: BaseMessage): BaseMessage {
        target.updatedAt = updatedAt; target.sendingStatus = sendingStatus; target.errorCode = errorCode
        target.parentMessageId = parentMessageId
        synchronized(reactionList) { reactionList.forEach { target.reactionList.add(Reaction(it.key, it.userIds, it.updatedAt)) } }
        return target
    }

    internal abstract val typeCode: String

    internal open fun toJson(): JSONObject = JSONObject().apply {
        put("type", typeCode); put("channel_url", channelUrl); put("message_id", messageId); put("req_id", requestId)
        put("message", message); put("data", data); put("custom_type", customType)
        put("created_at", createdAt); put("updated_at", updatedAt)
        sender?.let { put("user", StandInStore.userJson(it)) }
        put("reactions", JSONArray().apply {
            reactions.forEach { r -> put(JSONObject().put("key", r.key).put("user_ids", JSONArray(r.userIds)).put("updated_at", r.updatedAt)) }
        })
    }

    fun serialize(): ByteArray = StandInStore.encode(toJson().toString())

    override fun equals(other: Any?): Boolean =
        other is BaseMessage && other.requestId == requestId && other.messageId == messageId
    override fun hashCode(): Int = requestId.hashCode() * 31 + messageId.hashCode()
    override fun toString(): String = "${javaClass.simpleName}(messageId=$messageId, requestId='$requestId', customType='$customType', status=$sendingStatus)"

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? =
            StandInStore.decode(data)?.let { fromJson(it) }

        internal fun fromJson(o: JSONObject): BaseMessage? {
            val sender = o.optJSONObject("user")?.let { Sender(User.fromJson(it)) }
            val url = o.optString("channel_url")
            val id = o.optLong("message_id", o.optLong("msg_id"))
            val req = o.optString("req_id", o.optString("request_id"))
            val created = o.optLong("created_at", System.currentTimeMillis())
            val msg: BaseMessage = when (o.optString("type").uppercase()) {
                "FILE" -> {
                    val f = o.optJSONObject("file") ?: o
                    FileMessage(url, id, req, f.optString("url"), f.optString("name"), f.optString("type"),
                        f.optInt("size"), o.optString("data", f.optString("data")), o.optString("custom_type"), created, sender)
                }
                "ADMM", "BRDM" -> AdminMessage(url, id, req, o.optString("message"), o.optString("data"), o.optString("custom_type"), created)
                "MESG", "" -> UserMessage(url, id, req, o.optString("message"), o.optString("data"), o.optString("custom_type"), created, sender)
                else -> return null
            }
            msg.updatedAt = o.optLong("updated_at")
            msg.parentMessageId = o.optLong("parent_message_id")
            o.optJSONArray("reactions")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val r = arr.optJSONObject(i) ?: continue
                    val ids = r.optJSONArray("user_ids")?.let { a -> (0 until a.length()).map { a.optString(it) } } ?: emptyList()
                    msg.reactionList.add(Reaction(r.optString("key"), ids, r.optLong("updated_at")))
                }
            }
            return msg
        }
    }
}

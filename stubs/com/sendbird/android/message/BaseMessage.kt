// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import org.json.JSONArray
import org.json.JSONObject

/** A chat message; the stand-in server keeps these in memory per channel. */
abstract class BaseMessage internal constructor(
    val channelUrl: String,
    messageId: Long,
    requestId: String,
    message: String,
    data: String,
    customType: String,
    createdAt: Long,
    sender: Sender?,
) {
    /** The request id this message was created with. */
    val reqId: String = requestId

    /** A unique id given to a message while it is sent; it matches the local copy to the server's. */
    open val requestId: String get() = reqId

    /** The SDK context and channel manager of the SDK's own message classes (null for the stand-in's copies). */
    @get:JvmName("getContext\$sendbird_release")
    var context: SendbirdContext? = null
        internal set

    @get:JvmName("getChannelManager\$sendbird_release")
    var channelManager: ChannelManager? = null
        internal set

    /** Local values kept with this copy only (not sent, not serialized). */
    @get:JvmName("get_extras\$sendbird_release")
    val _extras: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(LinkedHashMap())

    /** A pending local copy of a message being sent in [channel]. */
    internal constructor(
        context: SendbirdContext?, channelManager: ChannelManager?, channel: BaseChannel,
        requestId: String, createdAt: Long, sender: Sender?, sendingStatus: SendingStatus,
    ) : this(channel.url, 0L, requestId, "", "", "", createdAt, sender) {
        this.context = context
        this.channelManager = channelManager
        this.sendingStatus = sendingStatus
    }

    /** As above, carrying the content of [originalMessage] (a message sent again, e.g. to another channel). */
    internal constructor(
        context: SendbirdContext?, channelManager: ChannelManager?, channel: BaseChannel,
        requestId: String, createdAt: Long, sender: Sender?, sendingStatus: SendingStatus, originalMessage: BaseMessage?,
    ) : this(context, channelManager, channel, requestId, createdAt, sender, sendingStatus) {
        if (originalMessage != null) {
            this.message = originalMessage.message
            this.data = originalMessage.data
            this.customType = originalMessage.customType
        }
    }

    /** A message from the server's JSON (the fields [toJson] writes). */
    internal constructor(context: SendbirdContext?, channelManager: ChannelManager?, json: JsonObject) :
        this(JSONObject(json.toString()), context, channelManager)

    private constructor(o: JSONObject, context: SendbirdContext?, channelManager: ChannelManager?) : this(
        o.optString("channel_url"), o.optLong("message_id", o.optLong("msg_id")),
        o.optString("req_id", o.optString("request_id")), o.optString("message"), o.optString("data"),
        o.optString("custom_type"), o.optLong("created_at", System.currentTimeMillis()),
        o.optJSONObject("user")?.let { Sender(User.fromJson(it)) },
    ) {
        this.context = context
        this.channelManager = channelManager
        applyJson(o)
    }

    /** The params a message that is not yet confirmed by the server was created with (null otherwise). */
    open val messageCreateParams: Any? get() = null

    /** Whether sending failed for a reason that a retry can fix (connection, timeout). */
    open val isResendable: Boolean
        get() = sendingStatus == SendingStatus.FAILED && (errorCode == 0 || errorCode / 1000 == 800)

    /** A failed message the app may offer to resend. */
    val isResendableFailedMessage: Boolean get() = isResendable

    /** Whether the SDK may resend it by itself once connected again. */
    open fun `isAutoResendable$sendbird_release`(): Boolean = isResendable

    /** This message as the server's JSON (gson form of [toJson]). */
    open fun `toJson$sendbird_release`(): JsonObject = JsonParser.parseString(toJson().toString()).asJsonObject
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
        @JvmName("setSendingStatus\$sendbird_release") internal set
    var errorCode: Int = 0
        internal set
    /** The kind of channel this message belongs to (feed notifications are FEED). */
    var channelType: ChannelType = ChannelType.GROUP
        internal set

    /** Whether the user has read this notification (feed channel messages only). */
    var notificationMessageStatus: NotificationMessageStatus = NotificationMessageStatus.NONE
        internal set
    /** The poll this message carries, if any (kept current by the SDK's poll change-log sync). */
    @Volatile internal var poll: com.sendbird.android.poll.Poll? = null

    var parentMessageId: Long = 0L
        internal set

    /** Whether this reply was also sent to the channel, so it shows among the top-level messages. */
    var isReplyToChannel: Boolean = false
        internal set

    /** Whether the SDK resends this pending message by itself once connected again. */
    var isAutoResendRegistered: Boolean = false
        internal set

    /** The SDK's backing name of [errorCode]. */
    internal var _errorCode: Int
        get() = errorCode
        set(value) { errorCode = value }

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

    /** The replied-to message carried with a reply (when the load asks for parent info). */
    var parentMessage: BaseMessage? = null
        internal set

    /** How many replies the thread under this message has. */
    @Volatile internal var threadReplyCount: Int = 0

    /** Applies a thread info update to this copy; true when it is for this message and changed it. */
    fun applyThreadInfoUpdateEvent(event: ThreadInfoUpdateEvent): Boolean {
        if (event.targetMessageId != messageId || threadReplyCount == event.replyCount) return false
        threadReplyCount = event.replyCount
        return true
    }

    /** Sets [parent] as this reply's parent copy; true when it is this message's parent and not older. */
    fun applyParentMessage(parent: BaseMessage): Boolean {
        if (parentMessageId != parent.messageId) return false
        val current = parentMessage
        if (current != null && current.updatedAt > parent.updatedAt) return false
        parentMessage = parent
        return true
    }

    /** Whether replies were made to this message. */
    fun hasChildMessages(): Boolean = threadReplyCount > 0

    /** Drops the optional parts [filter] does not ask for. */
    fun filterMessagePayload(filter: com.sendbird.android.params.common.MessagePayloadFilter) {
        if (!filter.includeReactions) synchronized(reactionList) { reactionList.clear() }
        if (!filter.includeParentMessageInfo) parentMessage = null
        if (!filter.includeThreadInfo) threadReplyCount = 0
    }

    /** A copy for the client; the SDK's own message classes copy themselves (see their copy methods). */
    internal open fun copyMessage(): BaseMessage = this

    internal fun copyBaseInto(target: BaseMessage): BaseMessage {
        target.updatedAt = updatedAt; target.sendingStatus = sendingStatus; target.errorCode = errorCode
        target.parentMessageId = parentMessageId
        target.isReplyToChannel = isReplyToChannel; target.isAutoResendRegistered = isAutoResendRegistered
        target.channelType = channelType; target.notificationMessageStatus = notificationMessageStatus
        synchronized(reactionList) { reactionList.forEach { target.reactionList.add(Reaction(it.key, it.userIds, it.updatedAt)) } }
        return target
    }

    /** The wire type; messages of the SDK's own classes (multiple files) are file messages. */
    internal open val typeCode: String get() = "FILE"

    internal open fun toJson(): JSONObject = JSONObject().apply {
        put("type", typeCode); put("channel_url", channelUrl); put("message_id", messageId); put("req_id", requestId)
        put("message", message); put("data", data); put("custom_type", customType)
        put("created_at", createdAt); put("updated_at", updatedAt)
        put("channel_type", channelType.value)
        if (isReplyToChannel) put("is_reply_to_channel", true)
        if (isAutoResendRegistered) put("auto_resend_registered", true)
        if (notificationMessageStatus != NotificationMessageStatus.NONE) put("notification_message_status", notificationMessageStatus.value)
        sender?.let { put("user", StandInStore.userJson(it)) }
        put("reactions", JSONArray().apply {
            reactions.forEach { r -> put(JSONObject().put("key", r.key).put("user_ids", JSONArray(r.userIds)).put("updated_at", r.updatedAt)) }
        })
    }

    /** Reads the fields every message type shares beyond the constructor's: update time, parent, reactions. */
    private fun applyJson(o: JSONObject) {
        updatedAt = o.optLong("updated_at")
        parentMessageId = o.optLong("parent_message_id")
        isReplyToChannel = o.optBoolean("is_reply_to_channel")
        isAutoResendRegistered = o.optBoolean("auto_resend_registered")
        if (o.has("channel_type")) channelType = ChannelType.from(o.optString("channel_type"))
        notificationMessageStatus = NotificationMessageStatus.from(o.optString("notification_message_status"))
        o.optJSONArray("reactions")?.let { arr ->
            for (i in 0 until arr.length()) {
                val r = arr.optJSONObject(i) ?: continue
                val ids = r.optJSONArray("user_ids")?.let { a -> (0 until a.length()).map { a.optString(it) } } ?: emptyList()
                reactionList.add(Reaction(r.optString("key"), ids, r.optLong("updated_at")))
            }
        }
    }

    fun serialize(): ByteArray = StandInStore.encode(toJson().toString())

    override fun equals(other: Any?): Boolean =
        other is BaseMessage && other.requestId == requestId && other.messageId == messageId
    override fun hashCode(): Int = requestId.hashCode() * 31 + messageId.hashCode()
    override fun toString(): String = "${javaClass.simpleName}(messageId=$messageId, requestId='$requestId', customType='$customType', status=$sendingStatus)"

    companion object {
        /** A separate copy of [message] (null for null). */
        @JvmStatic
        fun clone(message: BaseMessage?): BaseMessage? = message?.let { if (it.copyMessage() === it) fromJson(it.toJson()) else it.copyMessage() }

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
            msg.applyJson(o)
            return msg
        }

        /** The server JSON with its wire [type] set, for the typed constructors. */
        internal fun typed(json: JsonObject, type: String): JSONObject = JSONObject(json.toString()).put("type", type)
    }
}

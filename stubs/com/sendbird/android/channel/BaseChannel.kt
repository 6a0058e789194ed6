// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.InMemoryMessageManager
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.user.User
import org.json.JSONArray
import org.json.JSONObject

/** Fields every channel has; GroupChannel holds the working behaviour. */
abstract class BaseChannel internal constructor(url: String) {
    /** Built from a server reply with the SDK objects it works through (the feed channel is built so). */
    internal constructor(
        context: SendbirdContext,
        messageManager: MessageManager,
        channelManager: ChannelManager,
        json: JsonObject,
    ) : this(json.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString ?: "") {
        attach(context, messageManager, channelManager)
    }

    internal fun attach(context: SendbirdContext, messageManager: MessageManager, channelManager: ChannelManager) {
        _context = context; _messageManager = messageManager; _channelManager = channelManager
    }

    private var _context: SendbirdContext? = null
    private var _messageManager: MessageManager? = null
    private var _channelManager: ChannelManager? = null

    /** The SDK context, channel manager and message loader this channel works through (the current init's unless given). */
    internal val context: SendbirdContext get() = _context ?: SendbirdChat.sendbirdChatMain.context
    internal val channelManager: ChannelManager get() = _channelManager ?: SendbirdChat.sendbirdChatMain.channelManager
    internal val messageManager: MessageManager get() = _messageManager ?: InMemoryMessageManager()

    open var url: String = url
        protected set
    open var name: String = ""
        protected set
    var coverUrl: String = ""
        internal set
    var data: String = ""
        internal set
    var customType: String = ""
        internal set
    open var createdAt: Long = 0L
        protected set
    var isFrozen: Boolean = false
        internal set
    var isEphemeral: Boolean = false
        internal set

    /** Group and open channels say their own type; the other kind built over this base (the feed channel) is FEED. */
    open val channelType: ChannelType get() = ChannelType.FEED

    /** Set when the cached copy may be stale and must be fetched again (SDK cache parts). */
    @Volatile internal var isDirty: Boolean = false

    /** When a message collection of this channel was last opened (SDK cache parts). */
    @Volatile internal var lastAccessedAt: Long = 0L

    val isOpenChannel: Boolean get() = channelType == ChannelType.OPEN

    /** The current user's role here (operator or none). */
    @get:JvmName("getCurrentUserRole\$sendbird_release")
    val currentUserRole: Role get() = (this as? GroupChannel)?.myRole ?: Role.NONE

    /** Whether this channel's messages may be kept in the local cache. */
    @get:JvmName("isMessageCacheSupported\$sendbird_release")
    internal val isMessageCacheSupported: Boolean get() = channelType != ChannelType.OPEN

    internal open fun toJSONObject(): JSONObject = JSONObject().apply {
        put("channel_url", url); put("name", name); put("cover_url", coverUrl); put("data", data)
        put("custom_type", customType); put("created_at", createdAt); put("freeze", isFrozen)
        put("channel_type", channelType.value)
    }

    /** This channel as the server's JSON. */
    fun toJson(): JsonObject = toJson(JsonObject())

    /** Writes this channel's fields into [json] and returns it. */
    internal open fun toJson(json: JsonObject): JsonObject {
        JsonParser.parseString(toJSONObject().toString()).asJsonObject.entrySet().forEach { (k, v) -> json.add(k, v) }
        return json
    }

    /** Takes the fields a server reply carries (missing keys leave a field as it is). */
    internal open fun update(json: JsonObject) {
        val o = JSONObject(json.toString())
        if (o.has("name")) name = o.optString("name")
        if (o.has("cover_url")) coverUrl = o.optString("cover_url")
        if (o.has("data")) data = o.optString("data")
        if (o.has("custom_type")) customType = o.optString("custom_type")
        if (o.has("created_at")) createdAt = o.optLong("created_at")
        if (o.has("freeze")) isFrozen = o.optBoolean("freeze")
    }

    fun serialize(): ByteArray = StandInStore.encode(toJson().toString())

    override fun toString(): String = "${javaClass.simpleName}(url='$url', name='$name')"

    /** A short form for logs. */
    open fun summarizedToString(): String = "${javaClass.simpleName}(url='$url', name='$name')"

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? =
            StandInStore.decode(data)?.let { GroupChannel.fromJson(it) }

        internal fun usersFrom(arr: JSONArray?): List<User> =
            if (arr == null) emptyList() else (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let { o -> User.fromJson(o) } }
    }
}

// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel

import com.sendbird.android.internal.StandInStore
import com.sendbird.android.user.User
import org.json.JSONArray
import org.json.JSONObject

/** Fields every channel has; GroupChannel holds the working behaviour. */
abstract class BaseChannel internal constructor(val url: String) {
    var name: String = ""
        internal set
    var coverUrl: String = ""
        internal set
    var data: String = ""
        internal set
    var customType: String = ""
        internal set
    var createdAt: Long = 0L
        internal set
    var isFrozen: Boolean = false
        internal set
    var isEphemeral: Boolean = false
        internal set

    abstract val channelType: ChannelType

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

    internal open fun toJson(): JSONObject = JSONObject().apply {
        put("channel_url", url); put("name", name); put("cover_url", coverUrl); put("data", data)
        put("custom_type", customType); put("created_at", createdAt); put("freeze", isFrozen)
        put("channel_type", channelType.value)
    }

    fun serialize(): ByteArray = StandInStore.encode(toJson().toString())

    override fun toString(): String = "${javaClass.simpleName}(url='$url', name='$name')"

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? =
            StandInStore.decode(data)?.let { GroupChannel.fromJson(it) }

        internal fun usersFrom(arr: JSONArray?): List<User> =
            if (arr == null) emptyList() else (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let { o -> User.fromJson(o) } }
    }
}

// Stand-in for the chat SDK's server side: the in-memory chat service behind the stand-in public API
// (users, tokens, channels, messages, uploaded files, push tokens, registered handlers).
package com.sendbird.android.internal

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.sendbird.android.ConnectionState
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.user.User
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

object StandInStore {
    @JvmStatic var appId: String? = null
        internal set
    @JvmStatic var useCaching: Boolean = false
        internal set
    @Volatile internal var initialized = false
    @Volatile internal var connectionState = ConnectionState.CLOSED
    @Volatile internal var currentUser: User? = null
        set(value) { field = value; if (value != null) lastUser = value }
    /** The user of the last connection (kept after a disconnect). */
    @Volatile internal var lastUser: User? = null

    internal val users = ConcurrentHashMap<String, User>()
    internal val channels = LinkedHashMap<String, GroupChannel>()
    /** Feed (notification) channels the service holds, by url; tests and mock data put them here. */
    internal val feedChannels = LinkedHashMap<String, com.sendbird.android.channel.BaseChannel>()
    private val invalidTokens = HashSet<String>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    internal val pushTokens = HashSet<String>()
    internal val channelHandlers = LinkedHashMap<String, BaseChannelHandler>()
    internal val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()
    internal val listeners = ArrayList<(GroupChannel, String) -> Unit>()
    private val ids = AtomicLong(1000L)
    private val clock = AtomicLong(0L)
    private val fallback = Executors.newSingleThreadExecutor()

    /** Runs a callback the way the SDK does: later, on the main thread. */
    @JvmStatic
    fun post(r: () -> Unit) {
        val looper = try { Looper.getMainLooper() } catch (e: RuntimeException) { null }
        if (looper != null) Handler(looper).post { r() } else fallback.execute { r() }
    }

    /** Delivers a realtime event as [post] does, to the app's user only while it is connected. */
    internal fun postEvent(r: () -> Unit) = post { if (requireConnected() == null) r() }

    internal fun findFeedChannel(url: String): com.sendbird.android.channel.BaseChannel? = synchronized(feedChannels) { feedChannels[url] }

    /** Adds a feed channel to the service (used by tests and mock data). */
    @JvmStatic
    fun putFeedChannel(channel: com.sendbird.android.channel.BaseChannel) {
        synchronized(feedChannels) { feedChannels[channel.url] = channel }
    }

    internal fun nextId(): Long = ids.incrementAndGet()

    /** Strictly increasing millisecond time so ordering by time is stable. */
    internal fun now(): Long {
        while (true) {
            val last = clock.get(); val t = maxOf(System.currentTimeMillis(), last + 1)
            if (clock.compareAndSet(last, t)) return t
        }
    }

    internal fun user(userId: String): User = users.getOrPut(userId) { User(userId, userId) }

    internal fun error(code: Int, message: String) = SendbirdException(message, code)

    internal fun requireConnected(): SendbirdException? =
        if (connectionState != ConnectionState.OPEN || currentUser == null)
            error(SendbirdException.ERR_CONNECTION_REQUIRED, "Connection must be made before this call.") else null

    /** Why an API call (not the websocket) can't be made: no logged-in user. */
    internal fun requireSession(): SendbirdException? =
        if (currentUser == null) error(SendbirdException.ERR_CONNECTION_REQUIRED, "Connection must be made before this call.") else null

    internal fun isTokenValid(token: String?): Boolean =
        !token.isNullOrEmpty() && synchronized(invalidTokens) { token !in invalidTokens }

    /**
     * Test hook: another user's action on the server (an operator's freeze, mute or ban) made while
     * the app's user stays connected; the app's session is as it was afterwards.
     */
    @JvmStatic
    fun actAs(userId: String, action: Runnable) {
        val app = currentUser; val last = lastUser; val state = connectionState
        currentUser = user(userId); connectionState = ConnectionState.OPEN
        try { action.run() } finally { currentUser = app; lastUser = last; connectionState = state }
    }

    /** The chat platform's webhooks to the app's backend (the real service posts them to the backend). */
    fun interface Webhook {
        /** [inviterId] added [userIds] to the group channel [channelUrl]: made it with them in it, or invited them. */
        fun membersAdded(channelUrl: String, inviterId: String, userIds: List<String>)
    }

    /** Where the webhooks go (the backend joins it); none while unset. */
    @JvmStatic @Volatile var webhook: Webhook? = null

    // The platform API the game's backend calls (the chat server's side of what its answers change).

    /** [userId] accepted (joins) or declined the invitation to the message request's channel [channelUrl]. */
    @JvmStatic
    fun answerInvitation(channelUrl: String, userId: String, accept: Boolean) {
        synchronized(channels) { channels[channelUrl] }?.answerInvitation(userId, accept)
    }

    /** [userIds] are made operators of [channelUrl] ([made]) or are no longer. */
    @JvmStatic
    fun setOperators(channelUrl: String, userIds: List<String>, made: Boolean) {
        synchronized(channels) { channels[channelUrl] }?.setOperators(userIds, made)
    }

    /** [userId] leaves [channelUrl]. */
    @JvmStatic
    fun leave(channelUrl: String, userId: String) {
        synchronized(channels) { channels[channelUrl] }?.remove(userId)
    }

    /** Test hook: a token marked invalid is refused by connect with 400302. */
    @JvmStatic
    fun markTokenInvalid(token: String) { synchronized(invalidTokens) { invalidTokens.add(token) } }

    /** Test hook: registers or updates a user the server knows (nickname, profile url, metadata). */
    @JvmStatic
    fun putUser(userId: String, nickname: String, profileUrl: String, metaData: Map<String, String>): User {
        val u = users[userId]
        return if (u == null) User(userId, nickname, profileUrl, metaData).also { users[userId] = it }
        else u.also { it.nickname = nickname; it.profileUrl = profileUrl; it.putMeta(metaData) }
    }

    /** Uploaded file contents by the url given to the file message. */
    @JvmStatic
    fun getFile(url: String): ByteArray? = files[url]

    internal fun storeFile(name: String, bytes: ByteArray): String {
        val url = fileServer() + "chat-files/" + nextId() + "/" + name
        files[url] = bytes
        return url
    }

    private var fileServer: HttpServer? = null

    /** Serves the uploaded files by their url on the loopback interface (a free port), started on the first upload. */
    @Synchronized
    private fun fileServer(): String {
        val server = fileServer ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/chat-files/") { exchange ->
                val bytes = files[fileServer() + exchange.requestURI.path.substring(1)]
                exchange.sendResponseHeaders(if (bytes == null) 404 else 200, if (bytes == null) -1 else bytes.size.toLong())
                exchange.responseBody.use { out -> if (bytes != null) out.write(bytes) }
            }
            it.start()
            fileServer = it
        }
        return "http://localhost:" + server.address.port + "/"
    }

    internal fun channelHandlersSnapshot(): List<BaseChannelHandler> = synchronized(channelHandlers) { channelHandlers.values.toList() }
    internal fun connectionHandlersSnapshot(): List<ConnectionHandler> = synchronized(connectionHandlers) { connectionHandlers.values.toList() }

    /** Tells live collections that a channel changed (reason is a CollectionEventSource name). */
    internal fun channelChanged(channel: GroupChannel, reason: String) {
        val ls = synchronized(listeners) { listeners.toList() }
        ls.forEach { it(channel, reason) }
    }

    /** Clears everything (used between tests). */
    @JvmStatic
    fun reset() {
        synchronized(this) {
            initialized = false; connectionState = ConnectionState.CLOSED; currentUser = null; lastUser = null
            users.clear(); synchronized(channels) { channels.clear() }; synchronized(feedChannels) { feedChannels.clear() }; files.clear(); synchronized(pushTokens) { pushTokens.clear() }
            synchronized(invalidTokens) { invalidTokens.clear() }
            synchronized(channelHandlers) { channelHandlers.clear() }; synchronized(connectionHandlers) { connectionHandlers.clear() }
            synchronized(listeners) { listeners.clear() }
            webhook = null
        }
    }

    // Serialized form of users, channels and messages: UTF-8 JSON, Base64, each byte XOR its index.
    @JvmStatic
    fun encode(json: String): ByteArray {
        val b = Base64.encode(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        for (i in b.indices) b[i] = ((i and 0xFF) xor b[i].toInt()).toByte()
        return b
    }

    @JvmStatic
    fun decode(data: ByteArray?): JSONObject? {
        if (data == null) return null
        return try {
            val b = data.copyOf()
            for (i in b.indices) b[i] = ((i and 0xFF) xor b[i].toInt()).toByte()
            JSONObject(String(Base64.decode(b, Base64.DEFAULT), Charsets.UTF_8))
        } catch (e: Exception) { null }
    }

    internal fun userJson(u: User): JSONObject = JSONObject().apply {
        put("user_id", u.userId); put("nickname", u.nickname); put("profile_url", u.profileUrl)
        put("metadata", JSONObject(u.metaData as Map<*, *>))
    }

    internal fun toStringMap(o: JSONObject?): Map<String, String> {
        if (o == null) return emptyMap()
        val m = LinkedHashMap<String, String>()
        o.keys().forEach { k -> m[k] = o.optString(k) }
        return m
    }
}

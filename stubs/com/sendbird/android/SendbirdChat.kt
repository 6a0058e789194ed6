// Stand-in for the chat SDK's public API (not served): the entry point of the in-memory chat service
// (init, connect with a user id and token, disconnect, current user, handlers, push tokens, collections).
package com.sendbird.android

import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushRequestCompleteHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User

object SendbirdChat {
    /** Which pushes the current user gets for all channels. */
    enum class PushTriggerOption(val value: String) { ALL("all"), MENTION_ONLY("mention_only"), OFF("off") }

    const val ERR_NOT_INITIALIZED = 800100

    @JvmStatic
    fun init(params: InitParams, handler: InitResultHandler?): Boolean {
        if (params.appId.isNullOrEmpty()) {
            StandInStore.post { handler?.onInitFailed(SendbirdException("App id must not be empty.", SendbirdException.ERR_INVALID_PARAMETER)) }
            return false
        }
        synchronized(this) {
            // Another app id or cache switch, or another application (a new process), gets a new SDK instance.
            val newContext = params.context?.applicationContext ?: params.context
            if (main?.shouldBeReplacedWith(params) != false || (newContext != null && newContext != appContext)) {
                main?.messageSyncManager?.stopMessageSync()
                main = null
            }
            appContext = params.context?.applicationContext ?: params.context
        }
        StandInStore.appId = params.appId
        StandInStore.useCaching = params.useCaching
        StandInStore.initialized = true
        StandInStore.post { handler?.onInitSucceed() }
        return true
    }

    @JvmStatic
    fun isInitialized(): Boolean = StandInStore.initialized

    private var main: com.sendbird.android.internal.main.SendbirdChatMain? = null
    private var appContext: android.content.Context? = null

    /** The shared context and channel manager the SDK's own parts run on (made on first use). */
    internal val sendbirdChatMain: com.sendbird.android.internal.main.SendbirdChatMain
        get() = synchronized(this) {
            main ?: com.sendbird.android.internal.main.SendbirdChatMain(
                com.sendbird.android.internal.main.SendbirdContext(appContext)
            ).also { main = it }
        }

    @JvmStatic
    fun getApplicationId(): String? = StandInStore.appId

    /** Version of this stand-in SDK (the chat SDK major version the app is written against). */
    @JvmStatic
    fun getSdkVersion(): String = "4.0.0"

    @JvmStatic
    fun getOsVersion(): String = android.os.Build.VERSION.RELEASE ?: ""

    /** Connects the user: any non-empty token is accepted unless it was marked invalid (400302). */
    @JvmStatic
    @JvmOverloads
    fun connect(userId: String, authToken: String? = null, handler: ConnectHandler?) {
        if (!StandInStore.initialized) {
            StandInStore.post { handler?.onConnected(null, SendbirdException("SendbirdChat instance hasn't been initialized.", ERR_NOT_INITIALIZED)) }
            return
        }
        if (userId.isEmpty() || !StandInStore.isTokenValid(authToken)) {
            StandInStore.post { handler?.onConnected(null, SendbirdException("Invalid access token.", SendbirdException.ERR_INVALID_ACCESS_TOKEN)) }
            return
        }
        val previous = StandInStore.currentUser
        StandInStore.connectionState = ConnectionState.CONNECTING
        val user = StandInStore.user(userId)
        StandInStore.currentUser = user
        StandInStore.connectionState = ConnectionState.OPEN
        sendbirdChatMain.messageSyncManager?.startMessageSync()
        val hs = StandInStore.connectionHandlersSnapshot()
        StandInStore.post {
            handler?.onConnected(user, null)
            // Connection handlers hear a new session only; a connect resuming the session a closed socket
            // kept raises no reconnect events (those come from reconnect(), by the SDK or the app).
            if (previous?.userId != userId) hs.forEach { it.onConnected(userId) }
        }
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        val user = StandInStore.currentUser
        StandInStore.connectionState = ConnectionState.CLOSED
        StandInStore.currentUser = null
        synchronized(this) { main }?.messageSyncManager?.stopMessageSync()
        notifyDisconnected(user, handler)
    }

    /** Closes the connection but keeps the current user (local caching keeps its state); connection handlers hear only a logout. */
    @JvmStatic
    fun disconnectWebSocket(handler: DisconnectHandler?) {
        StandInStore.connectionState = ConnectionState.CLOSED
        notifyDisconnected(null, handler)
    }

    private fun notifyDisconnected(user: User?, handler: DisconnectHandler?) {
        val hs = StandInStore.connectionHandlersSnapshot()
        StandInStore.post {
            handler?.onDisconnected()
            if (user != null) hs.forEach { it.onDisconnected(user.userId) }
        }
    }

    @JvmStatic
    fun getConnectionState(): ConnectionState = StandInStore.connectionState

    @JvmStatic
    fun getCurrentUser(): User? = StandInStore.currentUser

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        synchronized(StandInStore.connectionHandlers) { StandInStore.connectionHandlers[identifier] = handler }
    }

    @JvmStatic
    fun removeConnectionHandler(identifier: String): ConnectionHandler? =
        synchronized(StandInStore.connectionHandlers) { StandInStore.connectionHandlers.remove(identifier) }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) {
        synchronized(StandInStore.channelHandlers) { StandInStore.channelHandlers[identifier] = handler }
    }

    @JvmStatic
    fun removeChannelHandler(identifier: String): BaseChannelHandler? =
        synchronized(StandInStore.channelHandlers) { StandInStore.channelHandlers.remove(identifier) }

    /** Registers an FCM token for the current user; PENDING while not connected. */
    @JvmStatic
    fun registerPushToken(token: String, unique: Boolean, handler: PushRequestCompleteHandler?) {
        if (StandInStore.requireConnected() != null) {
            StandInStore.post { handler?.onComplete(PushTokenRegistrationStatus.PENDING, null) }
            return
        }
        if (token.isEmpty()) {
            StandInStore.post { handler?.onComplete(PushTokenRegistrationStatus.ERROR, SendbirdException("Empty push token.", SendbirdException.ERR_INVALID_PARAMETER)) }
            return
        }
        synchronized(StandInStore.pushTokens) {
            if (unique) StandInStore.pushTokens.clear()
            StandInStore.pushTokens.add(token)
        }
        StandInStore.post { handler?.onComplete(PushTokenRegistrationStatus.SUCCESS, null) }
    }

    @JvmStatic
    fun unregisterPushTokenAll(handler: CompletionHandler?) {
        val err = StandInStore.requireConnected()
        if (err == null) synchronized(StandInStore.pushTokens) { StandInStore.pushTokens.clear() }
        StandInStore.post { handler?.onResult(err) }
    }

    @JvmStatic
    fun getPushTokens(): List<String> = synchronized(StandInStore.pushTokens) { StandInStore.pushTokens.toList() }

    @JvmStatic
    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams): GroupChannelCollection = GroupChannelCollection(params)

    @JvmStatic
    fun createMessageCollection(params: MessageCollectionCreateParams): MessageCollection = MessageCollection(params)
}

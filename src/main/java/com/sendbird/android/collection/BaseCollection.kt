/*
 * Shared base for SDK collections that tracks a lifecycle state, answers whether the collection
 * may be used, and connects it to an event dispatcher as an EventListener. A collection starts
 * CREATED and subclasses move it forward, while dispose goes through cleanUp. cleanUp marks it
 * DISPOSED and unsubscribes through the same dispatcher-providing function used to subscribe.
 * Incoming commands reach onEvent, which hands them to handleCommand and then always runs the
 * completion callback.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.RestrictionInfo

/**
 * What every collection shares: its lifecycle, the SDK context it was created in, and the hooks
 * through which channel, message and connection events reach it. Events arrive through the
 * [EventDispatcher] given by [withEventDispatcher]; subclasses override the event methods they use.
 */
abstract class BaseCollection internal constructor(
    internal val context: SendbirdContext,
    internal val channelManager: ChannelManager,
    private val withEventDispatcher: ((EventDispatcher) -> Unit) -> Unit,
    internal val collectionCreator: String,
) : EventListener {
    internal val lifecycleLock = Any()

    /**
     * Volatile so a state written on one thread, such as DISPOSED in cleanUp, is seen by isLive
     * and isDisposed reads on other threads.
     */
    @Volatile
    internal var collectionLifecycle: CollectionLifecycle = CollectionLifecycle.CREATED

    /** Initialized, not disposed, and still owned by the signed-in user who created it. */
    val isLive: Boolean
        get() = collectionLifecycle == CollectionLifecycle.INITIALIZED &&
            (collectionCreator.isEmpty() || context.currentUser?.userId?.let { it == collectionCreator } ?: true)

    val isDisposed: Boolean
        get() = collectionLifecycle == CollectionLifecycle.DISPOSED

    internal abstract val baseChannel: BaseChannel?

    @JvmName("getCollectionClassName") // subclasses' className property has this function's JVM name
    internal fun getClassName(): String = javaClass.simpleName

    @Throws(SendbirdException::class)
    internal fun throwIfNotLive() {
        when {
            // Disposed is checked first because a disposed collection is never live either and
            // would otherwise get 800100 instead of 800600.
            isDisposed -> throw SendbirdException("Collection has been disposed.", 800600)
            // Also thrown for an INITIALIZED collection created by another user: with
            // collectionCreator u1 and u2 signed in, isLive is false; an empty creator or no
            // signed-in user passes the owner check.
            !isLive -> throw SendbirdException("Collection has not been initialized.", 800100)
        }
    }

    internal open fun registerEventHandler() {
        // withEventDispatcher calls the block with the dispatcher it supplies, so the collection
        // subscribes to whichever dispatcher its creator chose.
        withEventDispatcher { it.subscribe(this) }
    }

    internal open fun unregisterEventHandler() {
        withEventDispatcher { it.unsubscribe(this) }
    }

    /** A command dispatched to this collection. */
    internal open fun handleCommand(command: Command) {}

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        try {
            // The finally block runs completionHandler even when handleCommand throws; the
            // exception still propagates afterwards.
            handleCommand(command)
        } finally {
            completionHandler()
        }
    }

    open fun dispose() {
        Logger.d(">> ${getClassName()}::dispose()")
        cleanUp(true)
    }

    /** Marks the collection disposed and stops listening for events. */
    internal open fun cleanUp(disposed: Boolean) {
        Logger.d(">> ${getClassName()}::cleanUp($disposed)")
        // The state becomes DISPOSED whatever the disposed flag says, and before unregistering, so
        // isLive is already false while the listener is being removed.
        collectionLifecycle = CollectionLifecycle.DISPOSED
        unregisterEventHandler()
    }

    internal open fun onMessageAdded(collectionEventSource: CollectionEventSource, channel: BaseChannel, message: BaseMessage) {}

    internal open fun onMessagesUpdated(collectionEventSource: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) {}

    internal open fun onMessageDeleted(collectionEventSource: CollectionEventSource, channel: BaseChannel, messageId: Long) {}

    internal open fun onChannelUpdated(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channel: BaseChannel) {}

    internal open fun onChannelsUpdated(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channels: List<BaseChannel>) {}

    internal open fun onChannelDeleted(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channel: BaseChannel) {}

    internal open fun onChannelDeleted(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channelUrl: String, channelType: ChannelType) {}

    internal open fun onAuthenticating(fromReconnect: Boolean) {}

    internal open fun onAuthenticated() {}

    internal open fun onDisconnected(logout: Boolean) {}

    internal open fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?) {}
}

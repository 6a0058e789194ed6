// Stand-in for the chat SDK's internal SendbirdChatMain (SDK core not in the tree): holds the shared
// context and channel manager of one init, and the stats the SDK parts append; only the members the
// in-tree SDK parts use.
package com.sendbird.android.internal.main

import com.sendbird.android.collection.messageSyncManager
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.message.MessageSyncManager
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.params.InitParams

class SendbirdChatMain(val context: SendbirdContext) {
    private val appId: String? = StandInStore.appId

    val channelManager = ChannelManager(context)

    /** The SDK's stat collector; it only queues (the stand-in server takes no stats uploads). */
    internal val statCollector: StatCollector? = context.applicationContext?.let { ctx ->
        StatCollector(ctx, { _, _, callback -> callback(Response.Failure(SendbirdException("Stats upload is not served.", SendbirdException.ERR_RESOURCE_NOT_FOUND))) })
    }

    /** Back-syncs the cached channels' messages (needs the app context, as the SDK's init does); started at connect. */
    internal val messageSyncManager: MessageSyncManager? = statCollector?.let {
        MessageSyncManagerImpl(context, channelManager, it).also { m -> channelManager.channelCacheManager.messageSyncManager = m }
    }

    private val stats = ArrayList<Pair<String, Map<String, Any?>>>()

    /** Records a stat event; false when stats are off because the SDK isn't initialized. */
    fun appendStat(type: String, data: Map<String, Any?>): Boolean {
        if (!StandInStore.initialized) return false
        synchronized(stats) { stats.add(type to data) }
        return true
    }

    fun getStats(): List<Pair<String, Map<String, Any?>>> = synchronized(stats) { ArrayList(stats) }

    /** A new init with another app id or cache switch needs a new instance. */
    @JvmName("shouldBeReplacedWith\$sendbird_release")
    fun shouldBeReplacedWith(initParams: InitParams): Boolean =
        initParams.appId != appId || initParams.useCaching != context.useLocalCache
}

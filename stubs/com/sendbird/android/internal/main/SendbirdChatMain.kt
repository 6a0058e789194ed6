// Stand-in for the chat SDK's internal SendbirdChatMain (SDK core not in the tree): holds the shared
// context and channel manager of one init, and the stats the SDK parts append; only the members the
// in-tree SDK parts use.
package com.sendbird.android.internal.main

import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.params.InitParams

class SendbirdChatMain(val context: SendbirdContext) {
    private val appId: String? = StandInStore.appId

    val channelManager = ChannelManager(context)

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

// Stand-in for the chat SDK's internal ChannelManager (SDK core not in the tree): the channel cache,
// the request queue and the fan-out to the app's channel handlers; only the members the in-tree SDK
// parts use.
package com.sendbird.android.internal.channel

import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.caching.ChannelCacheManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.RequestQueue

class ChannelManager(val context: SendbirdContext) {
    val requestQueue: RequestQueue get() = context.requestQueue

    @get:JvmName("getChannelCacheManager\$sendbird_release")
    val channelCacheManager = ChannelCacheManager()

    /** Calls [block] for every channel handler the app registered, on the main thread. */
    fun broadcast(block: (BaseChannelHandler) -> Unit) {
        val handlers = StandInStore.channelHandlersSnapshot()
        StandInStore.post { handlers.forEach(block) }
    }
}

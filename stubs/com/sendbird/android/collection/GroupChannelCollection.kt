// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.params.GroupChannelCollectionCreateParams

/** The current user's channel list, paged by loadMore and kept live: changes reach the handler. */
class GroupChannelCollection internal constructor(params: GroupChannelCollectionCreateParams) {
    private val query: GroupChannelListQuery = params.query
    private val loaded = LinkedHashMap<String, GroupChannel>()
    private var handler: GroupChannelCollectionHandler? = params.groupChannelCollectionHandler
    @Volatile private var disposed = false

    private val listener: (GroupChannel, String) -> Unit = { ch, reason -> onChange(ch, reason) }

    init {
        query.reset()
        synchronized(StandInStore.listeners) { StandInStore.listeners.add(listener) }
    }

    val channelList: List<GroupChannel> get() = synchronized(loaded) { loaded.values.toList() }
    val hasMore: Boolean get() = !disposed && query.hasNext

    fun setGroupChannelCollectionHandler(handler: GroupChannelCollectionHandler?) { this.handler = handler }

    fun loadMore(handler: GroupChannelListQueryResultHandler?) {
        if (disposed) { StandInStore.post { handler?.onResult(emptyList(), null) }; return }
        query.next { channels, e ->
            if (channels != null) synchronized(loaded) { channels.forEach { loaded[it.url] = it } }
            handler?.onResult(channels, e)
        }
    }

    private fun onChange(ch: GroupChannel, reason: String) {
        if (disposed) return
        val source = try { CollectionEventSource.valueOf(reason) } catch (e: IllegalArgumentException) { CollectionEventSource.EVENT_CHANNEL_CHANGED }
        val ctx = GroupChannelContext(source)
        // Whether a channel matches is decided by the stub query, so the filters it ignores do not
        // affect the added, updated or deleted events here, unlike the SDK.
        val matches = query.matching().any { it.url == ch.url }
        val had = synchronized(loaded) { loaded.containsKey(ch.url) }
        val h = handler ?: return
        when {
            had && matches -> StandInStore.post { h.onChannelsUpdated(ctx, listOf(ch)) }
            had -> { synchronized(loaded) { loaded.remove(ch.url) }; StandInStore.post { h.onChannelsDeleted(ctx, listOf(ch.url)) } }
            matches && !query.hasNext -> { synchronized(loaded) { loaded[ch.url] = ch }; StandInStore.post { h.onChannelsAdded(ctx, listOf(ch)) } }
        }
    }

    fun dispose() {
        disposed = true
        handler = null
        synchronized(StandInStore.listeners) { StandInStore.listeners.remove(listener) }
    }
}

// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.user.MemberState

/** Pages through the current user's group channels with the params' filters and order. */
class GroupChannelListQuery internal constructor(val params: GroupChannelListQueryParams) {
    private var offset = 0
    var hasNext: Boolean = true
        private set
    var isLoading: Boolean = false
        private set
    val limit: Int get() = params.limit

    /** All channels matching the filters, in order (no paging). */
    internal fun matching(): List<GroupChannel> {
        val me = StandInStore.currentUser?.userId ?: return emptyList()
        val all = synchronized(StandInStore.channels) { StandInStore.channels.values.toList() }
        return all.filter { ch ->
            val state = ch.members.firstOrNull { it.userId == me }?.memberState ?: MemberState.NONE
            val stateOk = when (params.myMemberStateFilter) {
                MyMemberStateFilter.ALL -> state != MemberState.NONE
                MyMemberStateFilter.JOINED -> state == MemberState.JOINED
                else -> state == MemberState.INVITED
            }
            stateOk && (params.customTypesFilter?.let { ch.customType in it } ?: true) &&
                (params.includeEmpty || ch.lastMessage != null) &&
                (params.channelUrlsFilter?.let { ch.url in it } ?: true)
        }.let { list ->
            when (params.order) {
                GroupChannelListQueryOrder.CHRONOLOGICAL -> list.sortedByDescending { it.createdAt }
                GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> list.sortedBy { it.name.lowercase() }
                else -> list.sortedByDescending { ch -> ch.lastMessage?.createdAt ?: ch.createdAt }
            }
        }
    }

    fun next(handler: GroupChannelListQueryResultHandler?) {
        val err = StandInStore.requireConnected()
        if (err != null) { StandInStore.post { handler?.onResult(null, err) }; return }
        val all = matching()
        val page = all.drop(offset).take(maxOf(1, params.limit))
        offset += page.size
        hasNext = offset < all.size
        StandInStore.post { handler?.onResult(page, null) }
    }

    internal fun reset() { offset = 0; hasNext = true }
}

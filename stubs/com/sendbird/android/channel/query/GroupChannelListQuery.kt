// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.user.MemberState

/** Pages through the current user's group channels with the params' filters and order. */
class GroupChannelListQuery internal constructor(
    @get:JvmName("getParams\$sendbird_release") val params: GroupChannelListQueryParams,
) {
    private var offset = 0
    var hasNext: Boolean = true
        @JvmName("setHasNext\$sendbird_release") internal set

    /** The server's paging token for the next page (SDK channel sync); empty before the first page. */
    @get:JvmName("getToken\$sendbird_release") @set:JvmName("setToken\$sendbird_release")
    internal var token: String = ""

    val order: GroupChannelListQueryOrder get() = params.order
    val includeEmpty: Boolean get() = params.includeEmpty
    val includeFrozen: Boolean get() = params.includeFrozen
    val includeMetadata: Boolean get() = params.includeMetadata
    val includeChatNotification: Boolean get() = params.includeChatNotification
    val metaDataOrderKeyFilter: String? get() = params.metaDataOrderKeyFilter
    val userIdsIncludeFilterQueryType: GroupChannelListQueryType get() = params.userIdsIncludeFilterQueryType
    val searchQuery: String? get() = params.searchQuery
    val searchFields: List<String>? get() = params.searchFields
    val customTypeStartsWithFilter: String? get() = params.customTypeStartsWithFilter
    val myMemberStateFilter: MyMemberStateFilter get() = params.myMemberStateFilter
    val channelUrlsFilter: List<String>? get() = params.channelUrlsFilter
    val channelNameContainsFilter: String? get() = params.channelNameContainsFilter
    val customTypesFilter: List<String>? get() = params.customTypesFilter
    val superChannelFilter: SuperChannelFilter get() = params.superChannelFilter
    val publicChannelFilter: PublicChannelFilter get() = params.publicChannelFilter
    val unreadChannelFilter: UnreadChannelFilter get() = params.unreadChannelFilter
    val hiddenChannelFilter: HiddenChannelFilter get() = params.hiddenChannelFilter
    val metaDataKey: String? get() = params.metaDataKey
    val metaDataValues: List<String>? get() = params.metaDataValues
    val metaDataValueStartsWith: String? get() = params.metaDataValueStartsWith

    @get:JvmName("getCreatedBeforeSec\$sendbird_release")
    internal val createdBeforeSec: Long? get() = params.createdBefore

    @get:JvmName("getCreatedAfterSec\$sendbird_release")
    internal val createdAfterSec: Long? get() = params.createdAfter
    var isLoading: Boolean = false
        private set
    val limit: Int get() = params.limit

    /** All channels matching the filters, in order (no paging). */
    internal fun matching(): List<GroupChannel> {
        val me = StandInStore.currentUser?.userId ?: return emptyList()
        val all = synchronized(StandInStore.channels) { StandInStore.channels.values.toList() }
        // Only the member-state, custom-type, include-empty and channel-URL filters are applied
        // here; the SDK's server also filters by the other params, such as search, metadata,
        // super, public, unread and hidden.
        return all.filter { ch ->
            val state = ch.members.firstOrNull { it.userId == me }?.memberState ?: MemberState.NONE
            // The friend-based invited filters are treated as any invitation here, while the SDK
            // tells them apart.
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
                // METADATA_VALUE_ALPHABETICAL falls through to the last-message order below,
                // unlike the SDK, which sorts by the metadata value.
                GroupChannelListQueryOrder.CHRONOLOGICAL -> list.sortedByDescending { it.createdAt }
                GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> list.sortedBy { it.name.lowercase() }
                else -> list.sortedByDescending { ch -> ch.lastMessage?.createdAt ?: ch.createdAt }
            }
        }
    }

    fun next(handler: GroupChannelListQueryResultHandler?) {
        val err = StandInStore.requireSession()
        if (err != null) { StandInStore.post { handler?.onResult(null, err) }; return }
        val all = matching()
        val page = all.drop(offset).take(maxOf(1, params.limit))
        offset += page.size
        hasNext = offset < all.size
        StandInStore.post { handler?.onResult(page, null) }
    }

    internal fun reset() { offset = 0; hasNext = true }
}

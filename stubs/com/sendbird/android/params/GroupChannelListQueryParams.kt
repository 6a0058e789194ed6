// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params

import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter

/** Filters and order of the current user's group channel list. */
class GroupChannelListQueryParams {
    var customTypesFilter: List<String>? = null
    var includeEmpty: Boolean = false
    var limit: Int = 20
    var order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
    var myMemberStateFilter: MyMemberStateFilter = MyMemberStateFilter.ALL
    var channelUrlsFilter: List<String>? = null
    var includeFrozen: Boolean = true
    var includeMetadata: Boolean = true
    var includeChatNotification: Boolean = false
    var metaDataOrderKeyFilter: String? = null
    var customTypeStartsWithFilter: String? = null
    var channelNameContainsFilter: String? = null
    var searchQuery: String? = null
    /** Which fields [searchQuery] is matched against (member nickname, channel name). */
    var searchFields: List<String>? = null
    var superChannelFilter: com.sendbird.android.channel.query.SuperChannelFilter = com.sendbird.android.channel.query.SuperChannelFilter.ALL
    var publicChannelFilter: com.sendbird.android.channel.query.PublicChannelFilter = com.sendbird.android.channel.query.PublicChannelFilter.ALL
    var unreadChannelFilter: com.sendbird.android.channel.query.UnreadChannelFilter = com.sendbird.android.channel.query.UnreadChannelFilter.ALL
    var hiddenChannelFilter: com.sendbird.android.channel.query.HiddenChannelFilter = com.sendbird.android.channel.query.HiddenChannelFilter.UNHIDDEN
    var metaDataKey: String? = null
    var metaDataValues: List<String>? = null
    var metaDataValueStartsWith: String? = null
    /** Only channels created before / after these times (epoch seconds). */
    var createdBefore: Long? = null
    var createdAfter: Long? = null

    /** Channels whose members are exactly these users. */
    var userIdsExactFilter: List<String>? = null
        set(value) { field = value; if (value != null) userIdsIncludeFilter = null }

    /** Channels whose members include these users ([userIdsIncludeFilterQueryType]: all or any). */
    var userIdsIncludeFilter: List<String>? = null
        set(value) { field = value; if (value != null) userIdsExactFilter = null }
    var userIdsIncludeFilterQueryType: com.sendbird.android.channel.query.GroupChannelListQueryType =
        com.sendbird.android.channel.query.GroupChannelListQueryType.AND

    /** Which user-id filter is set: "members_exactly_in", "members_include_in" or null. */
    @get:JvmName("getFilterMode\$sendbird_release")
    internal val filterMode: String?
        get() = when {
            userIdsExactFilter != null -> "members_exactly_in"
            userIdsIncludeFilter != null -> "members_include_in"
            else -> null
        }

    /** The user ids of the set user-id filter. */
    @get:JvmName("getFilter\$sendbird_release")
    internal val filter: List<String>?
        get() = userIdsExactFilter ?: userIdsIncludeFilter
}

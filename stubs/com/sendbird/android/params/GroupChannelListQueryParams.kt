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
}

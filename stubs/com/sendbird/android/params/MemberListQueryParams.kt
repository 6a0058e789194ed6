// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params

import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.user.query.MemberListQuery

/** Filters and order of a channel member list query. */
class MemberListQueryParams @JvmOverloads constructor(
    var memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var order: MemberListQuery.Order = MemberListQuery.Order.MEMBER_NICKNAME_ALPHABETICAL,
    var nicknameStartsWithFilter: String? = null,
    var limit: Int = 20,
)

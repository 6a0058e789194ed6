// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.user.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.handler.MembersHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.MemberState

/** Pages through a channel's members with the params' filters and order. */
class MemberListQuery internal constructor(private val channel: GroupChannel, private val params: MemberListQueryParams) {
    enum class Order { MEMBER_NICKNAME_ALPHABETICAL, OPERATOR_THEN_MEMBER_ALPHABETICAL }

    private var offset = 0
    var hasNext: Boolean = true
        private set
    var isLoading: Boolean = false
        private set

    fun next(handler: MembersHandler?) {
        val err = StandInStore.requireSession()
        if (err != null) { StandInStore.post { handler?.onResult(null, err) }; return }
        val prefix = params.nicknameStartsWithFilter
        val all = channel.members.filter { m ->
            when (params.memberStateFilter) {
                MemberStateFilter.ALL -> true
                MemberStateFilter.JOINED, MemberStateFilter.JOINED_ONLY -> m.memberState == MemberState.JOINED
                else -> m.memberState == MemberState.INVITED
            } && (prefix.isNullOrEmpty() || m.nickname.startsWith(prefix, ignoreCase = true))
        }.let { list ->
            if (params.order == Order.OPERATOR_THEN_MEMBER_ALPHABETICAL)
                list.sortedWith(compareBy({ if (it.role == Role.OPERATOR) 0 else 1 }, { it.nickname.lowercase() }))
            else list.sortedBy { it.nickname.lowercase() }
        }
        val page = all.drop(offset).take(maxOf(1, params.limit))
        offset += page.size
        hasNext = offset < all.size
        StandInStore.post { handler?.onResult(page, null) }
    }
}

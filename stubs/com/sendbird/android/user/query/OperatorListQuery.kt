// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.user.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.handler.UsersHandler
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.user.User

/** Pages through a channel's operators. */
class OperatorListQuery internal constructor(private val channel: GroupChannel, val limit: Int) {
    private var offset = 0
    var hasNext: Boolean = true
        private set

    fun next(handler: UsersHandler?) {
        val err = StandInStore.requireSession()
        if (err != null) { StandInStore.post { handler?.onResult(null, err) }; return }
        val all: List<User> = channel.members.filter { it.role == Role.OPERATOR }
        val page = all.drop(offset).take(maxOf(1, limit))
        offset += page.size
        hasNext = offset < all.size
        StandInStore.post { handler?.onResult(page, null) }
    }
}

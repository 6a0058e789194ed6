// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.user

import com.sendbird.android.channel.Role

/** A user's membership in one group channel. */
class Member(user: User, memberState: MemberState = MemberState.JOINED, role: Role = Role.NONE) :
    User(user.userId, user.nickname, user.profileUrl, user.metaData) {
    var memberState: MemberState = memberState
        internal set
    var role: Role = role
        internal set
    var isMuted: Boolean = false
        internal set
    var isBlockedByMe: Boolean = false
    var isBlockingMe: Boolean = false

    val mutedState: MutedState get() = if (isMuted) MutedState.MUTED else MutedState.UNMUTED
}

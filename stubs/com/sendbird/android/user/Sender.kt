// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.user

import com.sendbird.android.channel.Role

/** The author of a message as seen at send time. */
class Sender(user: User, val role: Role = Role.NONE) :
    User(user.userId, user.nickname, user.profileUrl, user.metaData) {
    var isBlockedByMe: Boolean = false

    companion object {
        /** The sender a message from [user] carries, with the user's [role] in the channel; null without a user. */
        @JvmName("toSender\$sendbird_release")
        fun toSender(user: User?, role: Role): Sender? = user?.let { Sender(it, role) }
    }
}

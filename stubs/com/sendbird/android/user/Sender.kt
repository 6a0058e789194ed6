// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.user

import com.sendbird.android.channel.Role

/** The author of a message as seen at send time. */
class Sender(user: User, val role: Role = Role.NONE) :
    User(user.userId, user.nickname, user.profileUrl, user.metaData) {
    var isBlockedByMe: Boolean = false
}

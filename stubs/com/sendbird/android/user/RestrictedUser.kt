// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.user

/** A muted or banned user with the restriction's details. */
class RestrictedUser(user: User, val restrictionInfo: RestrictionInfo) :
    User(user.userId, user.nickname, user.profileUrl, user.metaData)

package com.app.dream11.chat.models

import com.app.dream11.chat.getUserMetaData
import com.app.dream11.chat.interfaces.IChatUser
import com.sendbird.android.user.User

/**
 * IChatUser over a Sendbird user. The first name and picture are the decrypted values supplied by
 * the caller; the team name is the Sendbird nickname and the app user id is the Sendbird user id.
 */
class ChatUser(
    val user: User,
    override val firstName: String?,
    override val profilePicUrl: String?,
    override val isCurrentUser: Boolean,
) : IChatUser {
    override val userId: String
        get() = user.userId

    override val teamName: String
        get() = user.nickname

    override val dream11UserId: Int
        get() = user.userId.toIntOrNull() ?: 0

    override val encryptedMetaData: String?
        get() = user.getUserMetaData()

    override val encryptedProfilePic: String?
        get() = user.profileUrl
}

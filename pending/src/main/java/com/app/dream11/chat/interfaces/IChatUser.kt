package com.app.dream11.chat.interfaces

/**
 * A chat participant as the chat screens see it: ids, display names and the encrypted profile
 * data that travels with Sendbird users.
 */
interface IChatUser {
    val isCurrentUser: Boolean
    val userId: String
    val encryptedMetaData: String?
    val firstName: String?
    val profilePicUrl: String?
    val teamName: String?
    val dream11UserId: Int
    val encryptedProfilePic: String?
}

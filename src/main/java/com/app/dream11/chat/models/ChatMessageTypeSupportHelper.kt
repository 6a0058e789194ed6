/*
 * Both checks are set membership: a null user-message custom type counts as the empty type, so
 * plain messages pass, while a null file-message type never matches.
 */
package com.app.dream11.chat.models

/** Which message custom types this app version can show. */
class ChatMessageTypeSupportHelper {
    companion object {
        private val userMessageTypes = setOf("", "REPLY_MESSAGE", "CONTEST_CARD_MESSAGE", "TEAM_SHARE_CARD_MESSAGE")
        private val fileMessageTypes = setOf("FILE_IMAGE", "FILE_IMAGE_REPLY_MESSAGE", "GIF_STICKER_MESSAGE")

        @JvmStatic
        fun isSupportedUserMessageCustomTypes(customType: String?): Boolean = (customType ?: "") in userMessageTypes

        @JvmStatic
        fun isSupportedFileMessageCustomTypes(customType: String?): Boolean = customType in fileMessageTypes
    }
}

/*
 * Plain string constants, grouped in a nested object, that name the fields of a message's data
 * JSON: the reply parent, the file caption, the contest and team-share cards and the GIF sticker.
 */
package com.app.dream11.chat.models

/** Keys of the JSON carried in a chat message's data field. */
object GroupChatMessageConstants {
    object GroupChatMessageContractConstant {
        const val PARENT_MESSAGE_MESSAGE_KEY = "parentMessage"
        /**
         * Names the flag that tells whether the embedded parent message is encrypted.
         */
        const val IS_REPLY_MESSAGE_ENCRYPTED = "isReplyMessageEncrypted"
        const val FILE_CAPTION_KEY = "caption"
        const val CONTEST_CARD_KEY = "contestCard"
        const val TEAM_SHARE_CARD_KEY = "teamShareCard"
        const val GIF_STICKER_KEY = "gifSticker"
        const val GIF_STICKER_MEDIA_ID_KEY = "mediaId"
        const val GIF_STICKER_MEDIA_TYPE_KEY = "mediaType"
        const val GIF_STICKER_MEDIA_URL_KEY = "mediaUrl"
        const val GIF_STICKER_WIDTH = "width"
        const val GIF_STICKER_HEIGHT = "height"
    }
}

package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.model.ErrorModel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

/**
 * Turns Sendbird objects into the chat models, maps Sendbird errors, and receives channel
 * bookkeeping callbacks (sent, read, mute changes). Implemented by the chat feature.
 */
interface ISendbirdDataExtractor {
    fun getMessage(message: BaseMessage?): IMessage?

    fun getUserInfo(chatUser: User): IChatUser

    fun getGroupUser(member: Member): IGroupUser

    fun mapErrorFromSendbird(throwable: Throwable): ErrorModel

    fun getEncryptedData(plainText: String): String

    fun getStringFromStorage(key: String): String

    fun setStringToStorage(key: String, value: String)

    fun onMessageSent(groupChannel: BaseChannel)

    fun onMessageRead(groupChannel: BaseChannel)

    fun onGroupMuteStatusChanged(groupChannel: BaseChannel)
}

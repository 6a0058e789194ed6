/*
 * Turns JSON objects and arrays held by Mobito into SDK objects. Each JSON value is written back
 * to text, passed through toBase64, and the bytes go to the SDK's buildFromSerializedData
 * factories. getUser, getChannelInfo, getChatMessages and getChatList each read a different key
 * but share that one encoding step. Results are wrapped in the app's IChatUser and IChatChannel
 * types where callers need them. getUser falls back to a fixed user and getChatMessages skips
 * entries when the SDK returns null.
 */
package com.app.dream11.chat

import android.util.Base64

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User

import o.Mobito

/**
 * Builds SDK users, channels and messages from Mobito JSON instead of from network calls.
 */
class MobitoSendbird(private val mobitoSendbird: Mobito, private val dataExtractor: ISendbirdDataExtractor) {

    fun getUser(): IChatUser {

        val response = Mobito.getObject("user")?.toString()
        response?.let {
            val byteArray = toBase64(response)
            User.buildFromSerializedData(byteArray)?.also {
                return ChatUser(it, null, null, false)
            }
        }


        // This runs when the "user" object is absent or the SDK cannot rebuild it, and returns a
        // fixed current user with user id "1" and Dream11 id 1.
        return object : IChatUser {
            override fun isCurrentUser(): Boolean = true
            override fun getUserId(): String = "1"
            override fun getEncryptedMetaData(): String? = null
            override fun getFirstName(): String = "firstname"
            override fun getProfilePicUrl(): String = "profile"
            override fun getTeamName(): String = "teamname"
            override fun getDream11UserId(): Int = 1
            override fun getEncryptedProfilePic(): String? = null
        }
    }

    // Base64-encodes the UTF-8 text, then XORs each byte with its index
    private fun toBase64(response: String): ByteArray {
        val byteArray = response.toByteArray(charset("UTF-8"))
        val dataBytes = Base64.encode(byteArray, Base64.DEFAULT)
        for (i in dataBytes.indices) {
            // The key is the index masked to one byte, so it repeats every 256 bytes: index 300
            // gives 44, and byte 0 is left unchanged.
            val key = i and 0xFF
            dataBytes[i] = (key.toByte().toInt() xor dataBytes[i].toInt()).toByte()
        }
        return dataBytes
    }

    fun getChannelInfo(key: String): BaseChannel? {
        val channelObj = Mobito.getChannelObject(key)
        val response = channelObj.toString()
        // Returns null when the SDK cannot rebuild a channel from the bytes.
        return BaseChannel.buildFromSerializedData(toBase64(response))
    }

    fun getChatMessages(key: String): List<BaseMessage> {
        val chatMessages = Mobito.getArray(key)
        val listOfMessages = mutableListOf<BaseMessage>()

        for (i in 0 until chatMessages.size()) {
            val message = chatMessages.get(i).asJsonObject.toString()
            val byteArray = toBase64(message)
            // Entries the SDK cannot rebuild are skipped, so the list can be shorter than the
            // array.
            BaseMessage.buildFromSerializedData(byteArray)?.also {
                listOfMessages.add(it)
            }
        }
        return listOfMessages
    }

    fun getChatList(): List<IChatChannel> {
        val chatMessages = Mobito.getArray("chat_list")
        val listOfMessages = mutableListOf<IChatChannel>()

        for (i in 0 until chatMessages.size()) {
            // Each array entry must be a JSON object with a string channel_url, which picks the
            // wrapper type below.
            val jsonObject = chatMessages.get(i).asJsonObject
            val channelUrl = jsonObject.get("channel_url").asString

            if (channelUrl.contains("sendbird_group_channel")) {
                val message = jsonObject.toString()
                val byteArray = toBase64(message)

                (BaseChannel.buildFromSerializedData(byteArray) as GroupChannel).also { channel ->
                    listOfMessages.add(
                        Dream11OneToOneChatChannel(
                            channel,
                            dataExtractor
                        )
                    )
                }
            } else {
                val message = chatMessages.get(i).toString()
                val byteArray = toBase64(message)

                (BaseChannel.buildFromSerializedData(byteArray) as GroupChannel).also { channel ->
                    listOfMessages.add(
                        Dream11GroupChatChannel(
                            channel,
                            dataExtractor
                        )
                    )
                }
            }
        }
        return listOfMessages
    }
}

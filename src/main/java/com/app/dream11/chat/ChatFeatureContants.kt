/*
 * Holds stateless helpers for chat payloads: Gson turns ReplyMessage objects into JSON and back,
 * org.json reads the caption and GIF media-type fields from message data, and a factory wraps a
 * Sendbird GroupChannel in a one-to-one or group channel type. Each parser catches any exception
 * and returns null or an empty string instead, so callers must treat those values as nothing
 * found. The only shared state is one lazily built Gson instance.
 */
package com.app.dream11.chat

import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.sendbird.BaseChatChannel
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel
import org.json.JSONObject

public object ChatFeatureContants {
  public const val REPLY_MESSSAGE_SERIALIZATION_VERSION: Int = 1

  /**
   * Built on first use and then shared by serializeReplyMessage and deserializeReplyMessageObject.
   */
  private val gson: Gson by lazy {
      Gson()
  }

  @JvmStatic
  public fun deserializeReplyMessageObject(data: String): ReplyMessage? {
      return try {
          gson.fromJson(data, ReplyMessage::class.java)
      } catch (e: Exception) {
          null
      }
  }

  @JvmStatic
  public fun extractFileMessageCaption(jsonObject: JSONObject): String {
      return try {
          jsonObject.getString(com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY)
      } catch (ignore: Exception) {
          ""
      }
  }

  /**
   * A FILE_IMAGE payload is the caption text itself, so "nice shot" comes back unchanged. For any
   * other type the data is parsed as JSON and the caption key is read, so "nice shot" with another
   * type yields "".
   */
  @JvmStatic
  public fun extractFileMessageCaption(messageData: String, customType: String): String {
      return when (customType) {
          "FILE_IMAGE" -> messageData
          else -> try {
              extractFileMessageCaption(JSONObject(messageData))
          } catch (ignore: Exception) {
              ""
          }
      }
  }

  @JvmStatic
  public fun serializeReplyMessage(messageData: ReplyMessage): String? {
      return try {
          gson.toJson(messageData)
      } catch (e: Exception) {
          null
      }
  }

  @JvmStatic
  public fun extractGIFMessageMediaType(messageData: String): String {
      return try {
          val jsonObject = JSONObject(messageData)
          // Both the nested sticker object and its media-type field must be present; if either is
          // missing, getJSONObject or getString throws and the result is "".
          jsonObject.getJSONObject(com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY)
              .getString(com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY)
      } catch (ignore: Exception) {
          ""
      }
  }

  @JvmStatic
  public fun getChannelFromGroupChannel(channel: GroupChannel,
      dataExtractor: ISendbirdDataExtractor): BaseChatChannel {
      // One-on-one chats and channels passing isOnOnOneGhostChannel get the one-to-one wrapper,
      // and every other channel becomes a group channel; both wrappers receive the same channel
      // and extractor.
      return if (channel.isOneOnOneChat || channel.isOnOnOneGhostChannel()) {
          Dream11OneToOneChatChannel(channel, dataExtractor)
      } else {
          Dream11GroupChatChannel(channel, dataExtractor)
    	  }
  }
}

/*
 * Wraps a Sendbird BaseMessage and copies its creation time, id, custom type and data into mutable
 * fields at construction, keeping the original message beside them. The class calls getSender and
 * getMessage but does not define them. convertToReplyMessage uses those two calls to build a
 * ReplyMessage snapshot for quoting text or file messages. getReactionData maps any Sendbird
 * message's reactions into ChatReactionData tagged with the logged-in user's id.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.app.dream11.chat.reaction.ChatReactionModel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.Reaction;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.List;

import o.TimestampFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseChatMessage implements IMessage {

  private String readableTimestamp;
  private long messageTimestamp;
  private long messageId;
  private String customType;
  private String data;
  private ReplyMessage parentMessage;
  private BaseMessage sendbirdBaseMessage;

  public BaseChatMessage(BaseMessage baseMessage) {
    Intrinsics.checkNotNullParameter(baseMessage, "baseMessage");
    // The formatted string is computed only here, so setMessageTimestamp does not refresh it and
    // callers that change one must set both.
    this.readableTimestamp = TimestampFormatter.format(baseMessage.getCreatedAt());
    this.messageTimestamp = baseMessage.getCreatedAt();
    this.messageId = baseMessage.getMessageId();
    this.customType = baseMessage.getCustomType();
    this.data = baseMessage.getData();
    // parentMessage is not set by this constructor and stays null until setParentMessage is
    // called.
    this.sendbirdBaseMessage = baseMessage;
  }

  @Override
  public String getReadableTimestamp() {
    return this.readableTimestamp;
  }

  @Override
  public void setReadableTimestamp(String readableTimestamp) {
    this.readableTimestamp = readableTimestamp;
  }

  @Override
  public long getMessageTimestamp() {
    return this.messageTimestamp;
  }

  @Override
  public void setMessageTimestamp(long messageTimestamp) {
    this.messageTimestamp = messageTimestamp;
  }

  @Override
  public long getMessageId() {
    return this.messageId;
  }

  @Override
  public void setMessageId(long messageId) {
    this.messageId = messageId;
  }

  @Override
  public String getCustomType() {
    return this.customType;
  }

  @Override
  public void setCustomType(String customType) {
    // A null argument throws here, while the parent and Sendbird message setters accept null.
    Intrinsics.checkNotNullParameter(customType, "<set-?>");
    this.customType = customType;
  }

  @Override
  public String getData() {
    return this.data;
  }

  @Override
  public void setData(String data) {
    Intrinsics.checkNotNullParameter(data, "<set-?>");
    this.data = data;
  }

  @Override
  public ReplyMessage getParentMessage() {
    return this.parentMessage;
  }

  @Override
  public void setParentMessage(ReplyMessage parentMessage) {
    this.parentMessage = parentMessage;
  }

  @Override
  public BaseMessage getSendbirdBaseMessage() {
    return this.sendbirdBaseMessage;
  }

  @Override
  public void setSendbirdBaseMessage(BaseMessage sendbirdBaseMessage) {
    this.sendbirdBaseMessage = sendbirdBaseMessage;
  }

  @Override
  public ReplyMessage convertToReplyMessage() {
    // Only text or file messages can be quoted, and any other kind yields null.
    if (!(this instanceof ITextMessage) && !(this instanceof IFileMessage)) {
      return null;
    }
    try {
      if (getSender() == null) {
        return null;
      }
      String customType = getCustomType();
      long messageId = getMessageId();
      long messageTimestamp = getMessageTimestamp();
      String message = getMessage();
      String mediaId = null;
      String mediaType = null;
      String mediaUrl = null;
      // GIF or sticker messages supply media type, id and url. A plain file message supplies only
      // its file url as mediaUrl, and a text message leaves all three null.
      if (this instanceof IGifStickerMediaMessage) {
        mediaType = ((IGifStickerMediaMessage) this).getMediaType();
        mediaId = ((IGifStickerMediaMessage) this).getMediaId();
        mediaUrl = ((IGifStickerMediaMessage) this).getMediaUrl();
      } else {
        IFileMessage fileMessage = null;
        if (this instanceof IFileMessage) {
          fileMessage = (IFileMessage) this;
        }
        if (fileMessage != null) {
          mediaUrl = fileMessage.getFileUrl();
        }
      }
      IChatUser sender = getSender();
      String userId = sender == null ? null : sender.getUserId();
      // A missing user id or team name becomes an empty string, while the encrypted metadata and
      // profile picture may stay null.
      if (userId == null) {
        userId = "";
      }
      String teamName = sender == null ? null : sender.getTeamName();
      if (teamName == null) {
        teamName = "";
      }
      String encryptedMetaData = sender == null ? null : sender.getEncryptedMetaData();
      return new ReplyMessage(1, customType, message, mediaUrl, messageId, messageTimestamp,
          new ReplyMessageSender(userId, teamName, encryptedMetaData,
              sender == null ? null : sender.getEncryptedProfilePic()), mediaType, mediaId);
    } catch (Exception e) {
      // Any exception thrown while reading the subclass's fields makes the conversion return null
      // instead of propagating.
      return null;
    }
  }

  @Override
  public ChatReactionData getReactionData(BaseMessage baseMessage) {
    ChatReactionData reactionData = null;
    if (baseMessage != null) {
      List<Reaction> reactions = baseMessage.getReactions();
      if (reactions != null && !reactions.isEmpty()) {
        // collectionSizeOrDefault gives the list's size here, so the capacity matches the reaction
        // count, and 10 is used only for non-collection iterables.
        List<ChatReactionModel> reactionModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reactions, 10));
        for (Reaction reaction : reactions) {
          reactionModels.add(new ChatReactionModel(reaction.getKey(), reaction.getUserIds()));
        }
        // With no logged-in user, the reaction data carries a null user id.
        User currentUser = SendbirdChat.getCurrentUser();
        String userId = currentUser != null ? currentUser.getUserId() : null;
        reactionData = new ChatReactionData(reactionModels, userId);
      }
    }
    return reactionData;
  }
}

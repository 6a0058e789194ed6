/*
 * Turns a Sendbird admin message into a chat item by parsing JSON from its data field. From that
 * JSON it sets messageType to 1 or -1 and rewrites the display text for joins, single leaves and
 * single admin role changes. The current user is shown as "You" when they appear among the listed
 * users. Parse failures keep the admin message's own text. The message state starts as SENT and
 * localId is empty, while the sender fields stay null until their setters are called.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.user.User;

import o.LinkPreview;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatAdminMessage extends BaseChatMessage implements IAdminMessage {

  private final String localId;
  private String message;
  private ChatMessageState messageState;
  private String senderName;
  private String senderId;
  private String senderTeamName;
  private IChatUser sender;
  private LinkPreview linkPreview;
  private int messageType;

  public ChatAdminMessage(AdminMessage adminMessage) {
    super(adminMessage);
    Intrinsics.checkNotNullParameter(adminMessage, "adminMessage");
    this.messageState = ChatMessageState.SENT;
    this.message = adminMessage.getMessage();
    this.localId = "";
    try {
      // Data that is not valid JSON throws here and lands in the catch below, leaving the original
      // text in place.
      JSONObject json = new JSONObject(adminMessage.getData());
      // optString defaults keep missing keys from throwing. They simply match no branch, so
      // messageType keeps its default of 0.
      String type = json.optString("type", "");
      String reason = json.optString("reason", "");
      // 1 for joins and promotions to admin, -1 for leaves and demotions
      if (Intrinsics.areEqual(type, AdminMessageType.USER_JOIN.name()) || (Intrinsics.areEqual(type, AdminMessageType.USER_ROLE_CHANGE.name()) && Intrinsics.areEqual(reason, AdminMessageReason.USER_TO_OPERATOR.name()))) {
        setMessageType(1);
      } else if (Intrinsics.areEqual(type, AdminMessageType.USER_LEAVE.name()) || (Intrinsics.areEqual(type, AdminMessageType.USER_ROLE_CHANGE.name()) && Intrinsics.areEqual(reason, AdminMessageReason.OPERATOR_TO_USER.name()))) {
        setMessageType(-1);
      }
      if (json.has("users")) {
        JSONArray users = json.getJSONArray("users");
        if (users.length() > 0) {
          // Only the first user's nickname is used for the text, and a missing nickname throws
          // into the catch.
          String nickname = new JSONObject(json.getJSONArray("users").get(0).toString()).getString("nickname");
          int length = users.length();
          int i = 0;
          boolean isCurrentUser = false;
          // Scans every listed user until one matches the logged-in user, and each entry must hold
          // user_id or parsing falls into the catch.
          while (true) {
            if (i >= length) {
              break;
            }
            String userId = new JSONObject(json.getJSONArray("users").get(i).toString()).getString("user_id");
            // With no logged-in user, isCurrentUser stays false and nicknames are used.
            if (SendbirdChat.getCurrentUser() != null) {
              User currentUser = SendbirdChat.getCurrentUser();
              if (Intrinsics.areEqual(currentUser == null ? null : currentUser.getUserId(), userId)) {
                isCurrentUser = true;
                break;
              }
            }
            i++;
          }
          // Role changes are reworded only for exactly one user, and a multi-user role change
          // matches none of the branches below, so the original text remains.
          if (Intrinsics.areEqual(type, AdminMessageType.USER_ROLE_CHANGE.name()) && users.length() == 1) {
            if (Intrinsics.areEqual(reason, AdminMessageReason.USER_TO_OPERATOR.name())) {
              setMessage(nickname + " is now a group admin");
            } else if (Intrinsics.areEqual(reason, AdminMessageReason.OPERATOR_TO_USER.name())) {
              setMessage(nickname + " is no longer a group admin");
            }
          } else if (Intrinsics.areEqual(type, AdminMessageType.USER_JOIN.name())) {
            // "You" is chosen if the current user is anywhere in the list. For users [A, me] this
            // gives "You and 1 other joined", not A's nickname.
            String name = isCurrentUser ? "You" : nickname;
            if (users.length() == 1) {
              setMessage(name + " joined");
            } else if (users.length() - 2 >= 1) {
              setMessage(name + " and " + (users.length() - 1) + " others joined");
            } else {
              setMessage(name + " and 1 other joined");
            }
          } else if (Intrinsics.areEqual(type, AdminMessageType.USER_LEAVE.name()) && users.length() == 1) {
            if (isCurrentUser) {
              setMessage("You left");
            } else {
              setMessage(nickname + " left");
            }
          }
        }
      }
    } catch (Exception e) {
      // Reached on malformed JSON or missing user fields, and resets the text to the unmodified
      // admin message.
      setMessage(adminMessage.getMessage());
    }
  }

  @Override
  public ChatMessageState getMessageState() {
    return this.messageState;
  }

  @Override
  public void setMessageState(ChatMessageState messageState) {
    Intrinsics.checkNotNullParameter(messageState, "<set-?>");
    this.messageState = messageState;
  }

  @Override
  public String getMessage() {
    return this.message;
  }

  @Override
  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public String getSenderName() {
    return this.senderName;
  }

  @Override
  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  @Override
  public String getSenderId() {
    return this.senderId;
  }

  @Override
  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  @Override
  public String getSenderTeamName() {
    return this.senderTeamName;
  }

  @Override
  public void setSenderTeamName(String senderTeamName) {
    this.senderTeamName = senderTeamName;
  }

  @Override
  public String getLocalId() {
    return this.localId;
  }

  @Override
  public IChatUser getSender() {
    return this.sender;
  }

  @Override
  public void setSender(IChatUser sender) {
    this.sender = sender;
  }

  @Override
  public LinkPreview getLinkPreview() {
    return this.linkPreview;
  }

  @Override
  public void setLinkPreview(LinkPreview linkPreview) {
    this.linkPreview = linkPreview;
  }

  @Override
  public int getMessageType() {
    return this.messageType;
  }

  @Override
  public void setMessageType(int messageType) {
    this.messageType = messageType;
  }
}

/*
 * Adapts a Sendbird UserMessage into the app's ITextMessage model. At construction it copies the
 * text, the sender id and nickname, the request id and the mapped sending state into fields, and
 * takes the caller's sender user, link preview and optional reply parent. It matches FileMessage
 * field for field, except that the text comes from the SDK message and the link preview is
 * supplied up front instead of a file URL. After construction, only the setters change state, and
 * the local id is final.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.sendbird.android.message.UserMessage;

import kotlin.jvm.internal.Intrinsics;

import o.LinkPreview;

public class TextMessage extends BaseChatMessage implements ITextMessage {
    private LinkPreview linkPreview;
    private ReplyMessage parentMessage;
    private IChatUser sender;
    private String senderId;
    private String message;
    private String senderName;
    private String senderTeamName;
    private final String localId;
    private ChatMessageState messageState;

    public TextMessage(UserMessage userMessage, IChatUser messageSender,
                       LinkPreview linkPreview, ReplyMessage parentMessage) {
        super(userMessage);
        Intrinsics.checkNotNullParameter(userMessage, "userMessage");
        Intrinsics.checkNotNullParameter(messageSender, "messageSender");

        this.linkPreview = linkPreview;
        this.parentMessage = parentMessage;
        this.sender = messageSender;
        // When the SDK message has no sender, the id, name and team name are null. The team name
        // starts as the nickname, the same value as the sender name, until setSenderTeamName
        // replaces it.
        this.senderId = userMessage.getSender() != null ? userMessage.getSender().getUserId() : null;
        this.message = userMessage.getMessage();
        this.senderName = userMessage.getSender() != null ? userMessage.getSender().getNickname() : null;
        this.senderTeamName = userMessage.getSender() != null ? userMessage.getSender().getNickname() : null;
        // The SDK request id becomes the local id and is fixed for the life of this object.
        this.localId = userMessage.getRequestId();
        // The state comes from the SDK sending status. For example, a FAILED or CANCELED send is
        // shown as FAILED until setMessageState changes it.
        this.messageState = MessageRequestStateKt.getMessageState(userMessage, userMessage.getSendingStatus());
    }

    @Override
    public LinkPreview getLinkPreview() {
        return linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public ReplyMessage getParentMessage() {
        return parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage replyMessage) {
        this.parentMessage = replyMessage;
    }

    @Override
    public IChatUser getSender() {
        return sender;
    }

    @Override
    public void setSender(IChatUser iChatUser) {
        this.sender = iChatUser;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public void setSenderId(String str) {
        this.senderId = str;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String str) {
        this.message = str;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public void setSenderName(String str) {
        this.senderName = str;
    }

    @Override
    public String getSenderTeamName() {
        return senderTeamName;
    }

    @Override
    public void setSenderTeamName(String str) {
        this.senderTeamName = str;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public ChatMessageState getMessageState() {
        return messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        // Rejecting null here, together with the always non-null mapped start value, keeps
        // getMessageState from returning null.
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }
}

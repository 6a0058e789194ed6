/*
 * Wraps an SDK message that cannot be shown, copying its text, sender id and nickname, request id
 * and sending state once in the constructor. After that, every field except localId is a plain
 * mutable property read and written through the interface, so later updates never reach back to
 * the SDK message. The sender object and link preview start out null and are filled only through
 * their setters.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IUnsupportedMessages;
import com.sendbird.android.message.BaseMessage;

import o.LinkPreview;

/**
 * A message whose type this app version cannot show; it keeps the SDK message and its sender
 * details so the window can show a placeholder.
 */
public final class UnsupportedMessage extends BaseChatMessage implements IUnsupportedMessages {
    private String message;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private IChatUser sender;
    private LinkPreview linkPreview;
    private ChatMessageState messageState;
    private final String localId;

    public UnsupportedMessage(BaseMessage baseMessage) {
        super(baseMessage);
        this.message = baseMessage.getMessage();
        // The SDK message may have no sender; then the sender id and name both stay null.
        this.senderId = baseMessage.getSender() != null ? baseMessage.getSender().getUserId() : null;
        this.senderName = baseMessage.getSender() != null ? baseMessage.getSender().getNickname() : null;
        // The team name starts out equal to the nickname; setSenderTeamName can replace it later.
        this.senderTeamName = this.senderName;
        // The local id is the SDK request id and is final, so it has no setter.
        this.localId = baseMessage.getRequestId();
        // The sending state is worked out from both the message and its current sending status.
        this.messageState = MessageRequestStateKt.getMessageState(baseMessage, baseMessage.getSendingStatus());
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getSenderTeamName() {
        return senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public IChatUser getSender() {
        return sender;
    }

    @Override
    public void setSender(IChatUser sender) {
        this.sender = sender;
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
    public ChatMessageState getMessageState() {
        return messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        this.messageState = messageState;
    }
}

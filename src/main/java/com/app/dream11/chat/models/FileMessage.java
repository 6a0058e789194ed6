/*
 * Adapts a Sendbird FileMessage into the app's IFileMessage model. At construction it copies the
 * sender id and nickname, the request id, the file URL and the mapped sending state into fields;
 * the caller passes the text, the sender user and an optional reply parent. From then on the
 * fields are independent of the SDK object and change only through setters. The class is open, and
 * GifStickerMediaMessage extends it and inherits all of this state.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;

import kotlin.jvm.internal.Intrinsics;

import o.LinkPreview;

public class FileMessage extends BaseChatMessage implements IFileMessage {
    private String message;
    private ReplyMessage parentMessage;
    private IChatUser sender;
    private String senderId;
    private String senderName;
    private String senderTeamName;
    private final String localId;
    /**
     * Not set by the constructor; stays null until setLinkPreview is called.
     */
    private LinkPreview linkPreview;
    private String fileUrl;
    private ChatMessageState messageState;

    public FileMessage(com.sendbird.android.message.FileMessage fileMessage, String message,
                       IChatUser messageSender, ReplyMessage parentMessage) {
        super(fileMessage);
        Intrinsics.checkNotNullParameter(fileMessage, "fileMessage");
        Intrinsics.checkNotNullParameter(messageSender, "messageSender");

        this.message = message;
        this.parentMessage = parentMessage;
        this.sender = messageSender;
        // When the SDK message has no sender, the id, name and team name below are all null. The
        // team name is seeded from the nickname, just like the sender name, until
        // setSenderTeamName replaces it.
        this.senderId = fileMessage.getSender() != null ? fileMessage.getSender().getUserId() : null;
        this.senderName = fileMessage.getSender() != null ? fileMessage.getSender().getNickname() : null;
        this.senderTeamName = fileMessage.getSender() != null ? fileMessage.getSender().getNickname() : null;
        // The SDK request id serves as the local id; it is final, so it cannot change after
        // construction.
        this.localId = fileMessage.getRequestId();
        this.fileUrl = fileMessage.getUrl();
        // Maps the SDK sending status through MessageRequestStateKt. For example, PENDING, NONE
        // and SCHEDULED become PENDING, and CANCELED becomes FAILED.
        this.messageState = MessageRequestStateKt.getMessageState(fileMessage, fileMessage.getSendingStatus());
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
    public LinkPreview getLinkPreview() {
        return linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public String getFileUrl() {
        return fileUrl;
    }

    @Override
    public void setFileUrl(String url) {
        this.fileUrl = url;
    }

    @Override
    public ChatMessageState getMessageState() {
        return messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }

    @Override
    public boolean isImageFile() {
        // Compares the custom type from BaseChatMessage exactly against the two image types.
        // Intrinsics.areEqual handles null, so a missing custom type yields false instead of
        // throwing.
        return (Intrinsics.areEqual("FILE_IMAGE", getCustomType())
                || Intrinsics.areEqual("FILE_IMAGE_REPLY_MESSAGE",
                getCustomType()));
    }
}

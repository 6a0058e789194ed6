package com.app.dream11.chat.models;

/**
 * The parent message carried (as JSON) inside a reply: its type, text, media and sender. Whether
 * the parent's type is supported is not serialized: a parent built from a shown message is, a parsed
 * one is worked out after parsing.
 */
public final class ReplyMessage {
    private final int version;
    private final String customType;
    private final String message;
    private final String mediaUrl;
    private final long messageId;
    private final long createdAt;
    private final ReplyMessageSender senderReply;
    private final String mediaType;
    private final String mediaId;
    private transient boolean isSupportedReplyMessage = true;

    public ReplyMessage(int version, String customType, String message, String mediaUrl, long messageId,
                        long createdAt, ReplyMessageSender senderReply, String mediaType, String mediaId) {
        this.version = version;
        this.customType = customType;
        this.message = message;
        this.mediaUrl = mediaUrl;
        this.messageId = messageId;
        this.createdAt = createdAt;
        this.senderReply = senderReply;
        this.mediaType = mediaType;
        this.mediaId = mediaId;
    }

    public int getVersion() {
        return version;
    }

    public String getCustomType() {
        return customType;
    }

    public String getMessageText() {
        return message;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public ReplyMessageSender getSenderReply() {
        return senderReply;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public boolean isSupportedReplyMessage() {
        return isSupportedReplyMessage;
    }

    public void setSupportedReplyMessage(boolean supportedReplyMessage) {
        this.isSupportedReplyMessage = supportedReplyMessage;
    }
}

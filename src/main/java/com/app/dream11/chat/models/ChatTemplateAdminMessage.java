/*
 * Wraps a Sendbird AdminMessage and its template as a chat message exposed through
 * IAdminTemplateMessage, with a push flag and an automatic-contest flag fixed at construction.
 * Only the text comes from the admin message, copied once; sender name, id, team name, sender user
 * and link preview start null and change only through their setters. The local id is always empty,
 * and the state starts as SENT and changes only through setMessageState.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.message.AdminMessage;

import kotlin.jvm.internal.Intrinsics;

import o.LinkPreview;

public final class ChatTemplateAdminMessage extends BaseChatMessage implements IAdminTemplateMessage {
    private final AdminMessageTemplate adminMessageTemplateMessage;
    private final boolean shouldShowPush;
    private final boolean isAutomaticContestAdminMessage;
    private String message;
    /**
     * These sender fields and the sender user below are never read from the admin message; they
     * stay null until the matching setter is called.
     */
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private final String localId;
    private IChatUser sender;
    private LinkPreview linkPreview;
    private ChatMessageState messageState;

    /** A template message that is not an automatic contest card. */
    public ChatTemplateAdminMessage(AdminMessage adminMessage,
                                    AdminMessageTemplate adminMessageTemplateMessage,
                                    boolean shouldShowPush) {
        this(adminMessage, adminMessageTemplateMessage, shouldShowPush, false);
    }

    public ChatTemplateAdminMessage(AdminMessage adminMessage,
                                    AdminMessageTemplate adminMessageTemplateMessage,
                                    boolean shouldShowPush, boolean isAutomaticContestAdminMessage) {
        super(adminMessage);
        // These checks run after super(adminMessage), so a null message reaches the
        // BaseChatMessage constructor before it is rejected here.
        Intrinsics.checkNotNullParameter(adminMessage, "message");
        Intrinsics.checkNotNullParameter(adminMessageTemplateMessage,
                "adminMessageTemplateMessage");

        this.adminMessageTemplateMessage = adminMessageTemplateMessage;
        this.shouldShowPush = shouldShowPush;
        this.isAutomaticContestAdminMessage = isAutomaticContestAdminMessage;

        // Copied once, so later edits go through setMessage and are never read back from the
        // AdminMessage.
        this.message = adminMessage.getMessage();
        // Empty rather than null, so getLocalId never returns null for this type.
        this.localId = "";
        // Starts as SENT whatever the admin message's sending status is, unlike TextMessage and
        // FileMessage, which map that status.
        this.messageState = ChatMessageState.SENT;
    }

    @Override
    public AdminMessageTemplate getAdminMessageTemplateMessage() {
        return adminMessageTemplateMessage;
    }

    @Override
    public boolean getShouldShowPush() {
        return shouldShowPush;
    }

    @Override
    public boolean isAutomaticContestAdminMessage() {
        return isAutomaticContestAdminMessage;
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
    public String getSenderId() {
        return senderId;
    }

    @Override
    public void setSenderId(String str) {
        this.senderId = str;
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
    public IChatUser getSender() {
        return sender;
    }

    @Override
    public void setSender(IChatUser iChatUser) {
        this.sender = iChatUser;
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
    public void setMessageState(ChatMessageState chatMessageState) {
        // Rejecting null here, together with the SENT start value, keeps getMessageState from ever
        // returning null.
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }
}

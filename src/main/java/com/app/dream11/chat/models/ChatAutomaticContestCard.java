/*
 * Wraps a Sendbird admin message as an automatic contest card. It holds the card's template, the
 * ChatContestCard, a push flag and a function that produces an Observable of
 * DynamicContestChatCardQuery data for a card. The display text is copied verbatim from the admin
 * message rather than rebuilt from its data. The state starts as SENT and localId is empty, while
 * the sender name, id, team, sender object and link preview stay null until their setters are
 * called.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAutomaticContestCard;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.BaseMessage;

import o.LinkPreview;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChatAutomaticContestCard extends BaseChatMessage implements IAutomaticContestCard {
    /**
     * The final fields are fixed at construction, while the text, state, sender fields and link
     * preview stay mutable through setters.
     */
    private final AdminMessageTemplate adminMessageTemplateMessage;
    private final ChatContestCard contestCard;
    private final boolean isAutomaticContestAdminMessage;
    private final String localId;
    /**
     * This class only stores this function and never invokes it, so callers holding the card
     * decide when to run the query.
     */
    private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;
    private final boolean shouldShowPush;
    private String message;
    private ChatMessageState messageState;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private IChatUser sender;
    private LinkPreview linkPreview;

    public ChatAutomaticContestCard(AdminMessage message, AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush, ChatContestCard contestCard, Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
        // The cast selects BaseChatMessage's constructor, whose own null check on the message runs
        // before the checks below.
        super((BaseMessage) message);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(adminMessageTemplateMessage, "adminMessageTemplateMessage");
        Intrinsics.checkNotNullParameter(contestCard, "contestCard");
        Intrinsics.checkNotNullParameter(queryObservable, "queryObservable");
        this.adminMessageTemplateMessage = adminMessageTemplateMessage;
        this.shouldShowPush = shouldShowPush;
        this.contestCard = contestCard;
        // The unchecked cast drops the wildcards so the function fits the exact field type.
        // Erasure means no runtime check occurs.
        this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>) (Function1) queryObservable;
        // Every instance reports true, which marks it apart from other admin-derived messages.
        this.isAutomaticContestAdminMessage = true;
        // Unlike ChatAdminMessage, the text is not parsed or reworded.
        this.message = message.getMessage();
        this.localId = "";
        this.messageState = ChatMessageState.SENT;
    }

    @Override
    public AdminMessageTemplate getAdminMessageTemplateMessage() {
        return this.adminMessageTemplateMessage;
    }

    @Override
    public ChatContestCard getContestCard() {
        return this.contestCard;
    }

    @Override
    public boolean getShouldShowPush() {
        return this.shouldShowPush;
    }

    @Override
    public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return this.queryObservable;
    }

    @Override
    public boolean isAutomaticContestAdminMessage() {
        return this.isAutomaticContestAdminMessage;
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
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        // A null argument throws.
        Intrinsics.checkNotNullParameter(messageState, "<set-?>");
        this.messageState = messageState;
    }
}

/*
 * A chat text message that carries a shared team card, a team-share enabled flag, and a function
 * mapping the card to an Observable of the dynamic team-share card query data. This class only
 * stores that function and the card for callers to read. Its own logic is convertToReplyMessage,
 * which builds the quote used when replying to this message. That method picks preview text from
 * the card's caption, unicode and the sender's team name, and fills missing sender fields with
 * empty strings.
 */
package com.app.dream11.chat.dynamiccard.teamshare;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.sendbird.android.message.UserMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;

public final class TeamShareCardMessage extends TextMessage implements ITextMessage {
    private final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable;
    private final TeamShareCardModel teamShareCard;
    private final boolean isTeamShareEnabled;

    // Default-argument constructor: bit 0x10 in mask makes isTeamShareEnabled fall back to false.
    public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1 queryObservable, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x10 is checked: mask 16 with isTeamShareEnabled true still yields false, while
        // every other argument is passed through as given.
        this(message, sender, replyMessage, teamShareCard, (mask & 16) != 0 ? false : isTeamShareEnabled, queryObservable);
    }

    public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1<? super TeamShareCardModel, ? extends Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable) {
        super(message, sender, null, replyMessage);
        this.teamShareCard = teamShareCard;
        this.isTeamShareEnabled = isTeamShareEnabled;
        // The cast only narrows the wildcard type for storage; with erased generics it adds no
        // runtime check.
        this.queryObservable = (Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>>) (Function1) queryObservable;
    }

    public final TeamShareCardModel getTeamShareCard() {
        return this.teamShareCard;
    }

    public final boolean isTeamShareEnabled() {
        return this.isTeamShareEnabled;
    }

    public final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> getQueryObservable() {
        return this.queryObservable;
    }

    @Override
    public ReplyMessage convertToReplyMessage() {
        String uniCode;
        String previewText;
        try {
            // With no sender no reply is built and the method returns null; any exception thrown
            // while building also ends in null.
            if (getSender() != null) {
                String customType = getCustomType();
                long messageId = getMessageId();
                long messageTimestamp = getMessageTimestamp();
                TeamShareCardModel teamShareCardModel = this.teamShareCard;
                String str2 = "";
                // A null card and a null caption are both treated as an empty caption.
                if (teamShareCardModel == null || (previewText = teamShareCardModel.getCaption()) == null) {
                    previewText = str2;
                }
                // With an empty caption the preview is composed: unicode "X1" and team name "Ace"
                // give "X1 | Team shared by Ace"; if both are missing the result is " | Team
                // shared by ".
                if (previewText.length() == 0) {
                    TeamShareCardModel teamShareCardModel2 = this.teamShareCard;
                    if (teamShareCardModel2 == null || (uniCode = teamShareCardModel2.getUniCode()) == null) {
                        uniCode = str2;
                    }
                    StringBuilder append = new StringBuilder(String.valueOf(uniCode)).append(" | Team shared by ");
                    IChatUser sender = getSender();
                    String teamName = sender != null ? sender.getTeamName() : null;
                    if (teamName == null) {
                        teamName = "";
                    }
                    previewText = append.append(teamName).toString();
                } else {
                    // A non-empty caption is not used directly; the preview becomes the message's
                    // own text instead.
                    previewText = getMessage();
                }
                // The user id and team name fall back to empty strings, but the two encrypted
                // sender fields below may remain null.
                IChatUser sender2 = getSender();
                String userId = sender2 != null ? sender2.getUserId() : null;
                if (userId == null) {
                    userId = str2;
                }
                IChatUser sender3 = getSender();
                String teamName2 = sender3 != null ? sender3.getTeamName() : null;
                if (teamName2 != null) {
                    str2 = teamName2;
                }
                IChatUser sender4 = getSender();
                String encryptedMetaData = sender4 != null ? sender4.getEncryptedMetaData() : null;
                IChatUser sender5 = getSender();
                String encryptedProfilePic = sender5 != null ? sender5.getEncryptedProfilePic() : null;
                return new ReplyMessage(1, customType, previewText, null, messageId, messageTimestamp, new ReplyMessageSender(userId, str2, encryptedMetaData, encryptedProfilePic), null, null);
            }
        } catch (Exception ignored) {
        }
        // Reached only when the sender is null or an exception was swallowed above.
        return null;
    }
}

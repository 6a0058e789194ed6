/*
 * A user text message that additionally carries a contest card and a function producing that
 * card's query Observable, while TextMessage handles the text, sender and reply.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.UserMessage;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
    private final ChatContestCard contestCard;
    private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;

    public ChatContestCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, ChatContestCard contestCard, Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
        // Passes null as TextMessage's third argument, and the reply message goes through
        // unchanged.
        super(message, sender, null, replyMessage);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(queryObservable, "queryObservable");
        // contestCard is not null-checked here, so getContestCard may return null.
        this.contestCard = contestCard;
        // The unchecked cast removes the wildcard bounds to match the field type, and erasure
        // means nothing is checked at runtime.
        this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>) (Function1) queryObservable;
    }

    @Override
    public ChatContestCard getContestCard() {
        return contestCard;
    }

    @Override
    public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return queryObservable;
    }
}

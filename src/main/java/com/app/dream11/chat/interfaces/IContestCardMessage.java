/*
 * A text message carrying a contest card and a function that turns the card into an Observable of
 * dynamic contest card query data.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

public interface IContestCardMessage extends ITextMessage {
    ChatContestCard getContestCard();

    Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable();
}

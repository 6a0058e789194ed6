package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import o.Converter;
import o.Observable;

/**
 * A text message that carries a contest card and a converter to its query observable.
 */
public interface IContestCardMessage extends ITextMessage {
    ChatContestCard getContestCard();

    /**
     * Turns a card into an observable of DynamicContestChatCardQuery data.
     */
    Converter<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable();
}

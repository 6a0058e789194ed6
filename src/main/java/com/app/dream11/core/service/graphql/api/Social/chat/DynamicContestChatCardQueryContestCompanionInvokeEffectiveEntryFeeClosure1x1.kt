package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.EffectiveEntryFee

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless singleton passed as a reader function, so parsing an EffectiveEntryFee object
 * delegates entirely to its companion invoke.
 */
internal object DynamicContestChatCardQueryContestCompanionInvokeEffectiveEntryFeeClosure1x1 :
    (onPlayFromSearch) -> EffectiveEntryFee {
  override fun invoke(reader: onPlayFromSearch): EffectiveEntryFee = EffectiveEntryFee.invoke(reader)
}

/*
 * Exposes EffectiveEntryFee.invoke as a singleton function value of type (ResponseReader) ->
 * EffectiveEntryFee; it adds no logic, so the parsing rules live in EffectiveEntryFee.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.EffectiveEntryFee

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicContestChatCardQueryContestCompanionInvokeEffectiveEntryFeeClosure1x1 :
    (ResponseReader) -> EffectiveEntryFee {
  override fun invoke(reader: ResponseReader): EffectiveEntryFee = EffectiveEntryFee.invoke(reader)
}

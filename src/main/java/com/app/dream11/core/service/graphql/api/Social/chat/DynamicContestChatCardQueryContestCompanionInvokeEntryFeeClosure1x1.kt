/*
 * Wraps EntryFee.invoke in a stateless singleton of type (ResponseReader) -> EntryFee; any change
 * to how EntryFee is read belongs in EntryFee.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.EntryFee

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicContestChatCardQueryContestCompanionInvokeEntryFeeClosure1x1 :
    (ResponseReader) -> EntryFee {
  override fun invoke(reader: ResponseReader): EntryFee = EntryFee.invoke(reader)
}

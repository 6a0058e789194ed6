package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts EntryFee.invoke to the ResponseFieldMapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryEntryFeeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.EntryFee> {
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.EntryFee =
      DynamicContestChatCardQuery.EntryFee.invoke(responseReader)
}

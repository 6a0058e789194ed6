package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts EntryFee.invoke to the onPlayFromUri mapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryEntryFeeCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.EntryFee> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.EntryFee =
      DynamicContestChatCardQuery.EntryFee.invoke(responseReader)
}

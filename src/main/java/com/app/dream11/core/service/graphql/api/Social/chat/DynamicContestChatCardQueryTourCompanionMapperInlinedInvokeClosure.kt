package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts Tour.invoke to the ResponseFieldMapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.Tour> {
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Tour =
      DynamicContestChatCardQuery.Tour.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts Match.invoke to the ResponseFieldMapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.Match> {
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Match =
      DynamicContestChatCardQuery.Match.invoke(responseReader)
}

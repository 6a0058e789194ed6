package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the Contest companion's invoke to the ResponseFieldMapper interface, so readers
 * expecting a mapper object can parse a Contest.
 */
class DynamicContestChatCardQueryContestCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.Contest> {
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Contest =
      DynamicContestChatCardQuery.Contest.invoke(responseReader)
}

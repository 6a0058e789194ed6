package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Response-level mapper for the whole query; it yields the same Data as the Data companion mapper.
 */
class DynamicContestChatCardQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.Data =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts Data.invoke to the mapper interface so the top-level query response can be parsed.
 */
class DynamicContestChatCardQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.Data =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}

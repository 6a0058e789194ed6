package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts Tour.invoke to the onPlayFromUri mapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.Tour> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.Tour =
      DynamicContestChatCardQuery.Tour.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts Match.invoke to the onPlayFromUri mapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.Match> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.Match =
      DynamicContestChatCardQuery.Match.invoke(responseReader)
}

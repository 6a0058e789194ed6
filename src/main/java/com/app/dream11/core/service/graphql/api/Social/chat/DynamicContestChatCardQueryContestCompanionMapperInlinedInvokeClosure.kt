package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the Contest companion's invoke to the onPlayFromUri mapper interface, so readers
 * expecting a mapper object can parse a Contest.
 */
class DynamicContestChatCardQueryContestCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.Contest> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.Contest =
      DynamicContestChatCardQuery.Contest.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the Contest companion's invoke to the onPlayFromUri mapper interface, so readers
 * expecting a mapper object can parse a Contest.
 */
class DynamicContestChatCardQueryContestCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.Contest> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.Contest? =
      DynamicContestChatCardQuery.Contest.invoke(responseReader)
}

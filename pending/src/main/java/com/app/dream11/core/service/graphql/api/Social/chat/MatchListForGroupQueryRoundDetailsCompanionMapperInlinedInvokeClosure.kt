package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper for RoundDetails; the nullable result type fits the mapper interface used by this query.
 */
class MatchListForGroupQueryRoundDetailsCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.RoundDetails?> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.RoundDetails? =
      MatchListForGroupQuery.RoundDetails.invoke(responseReader)
}

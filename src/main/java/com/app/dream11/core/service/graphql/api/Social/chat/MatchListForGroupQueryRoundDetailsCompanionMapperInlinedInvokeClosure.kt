package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for RoundDetails; the nullable result type fits the mapper interface used by this query.
 */
class MatchListForGroupQueryRoundDetailsCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.RoundDetails> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.RoundDetails =
      MatchListForGroupQuery.RoundDetails.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for a Contest nested in this query's response; declared nullable, but this body just
 * hands the reader on.
 */
class MatchListForGroupQueryContestCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.Contest> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.Contest =
      MatchListForGroupQuery.Contest.invoke(responseReader)
}

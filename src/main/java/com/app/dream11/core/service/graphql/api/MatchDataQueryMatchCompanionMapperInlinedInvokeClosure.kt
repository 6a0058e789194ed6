package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that reads a MatchDataQuery.Match object through its companion invoke.
 */
class MatchDataQueryMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri<MatchDataQuery.Match> {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Match =
      MatchDataQuery.Match.invoke(responseReader)
}

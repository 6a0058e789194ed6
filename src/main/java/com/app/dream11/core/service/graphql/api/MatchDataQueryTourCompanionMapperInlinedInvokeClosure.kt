package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that reads a MatchDataQuery.Tour object through its companion invoke.
 */
class MatchDataQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri<MatchDataQuery.Tour> {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Tour =
      MatchDataQuery.Tour.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that reads a MatchDataQuery.Tour object through its companion invoke.
 */
class MatchDataQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Tour? =
      MatchDataQuery.Tour.invoke(responseReader)
}

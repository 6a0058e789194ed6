package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that reads a MatchDataQuery.Match object through its companion invoke.
 */
class MatchDataQueryMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Match? =
      MatchDataQuery.Match.invoke(responseReader)
}

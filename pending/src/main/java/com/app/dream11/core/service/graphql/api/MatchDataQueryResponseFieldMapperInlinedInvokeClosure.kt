package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Root mapper for the whole MatchDataQuery response; it reads the same Data object.
 */
class MatchDataQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Data? =
      MatchDataQuery.Data.invoke(responseReader)
}

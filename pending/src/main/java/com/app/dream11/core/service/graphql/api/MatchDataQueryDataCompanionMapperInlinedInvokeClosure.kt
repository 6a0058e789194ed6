package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that reads the MatchDataQuery.Data object, delegating all field parsing to its companion.
 */
class MatchDataQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Data? =
      MatchDataQuery.Data.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that reads the fragments of a Match, delegating to the Fragments companion.
 */
class MatchDataQueryMatchFragmentsCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Match.Fragments?
      = MatchDataQuery.Match.Fragments.invoke(responseReader)
}

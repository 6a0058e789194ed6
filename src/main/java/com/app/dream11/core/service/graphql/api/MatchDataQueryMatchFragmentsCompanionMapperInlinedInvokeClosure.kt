package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that reads the fragments of a Match, delegating to the Fragments companion.
 */
class MatchDataQueryMatchFragmentsCompanionMapperInlinedInvokeClosure : onPlayFromUri<MatchDataQuery.Match.Fragments> {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Match.Fragments
      = MatchDataQuery.Match.Fragments.invoke(responseReader)
}

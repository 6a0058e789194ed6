package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Root mapper for the whole MatchDataQuery response; it reads the same Data object.
 */
class MatchDataQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<MatchDataQuery.Data> {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Data =
      MatchDataQuery.Data.invoke(responseReader)
}

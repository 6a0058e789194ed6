package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that reads the MatchDataQuery.Data object, delegating all field parsing to its companion.
 */
class MatchDataQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<MatchDataQuery.Data> {
  public override fun map(responseReader: onPlayFromSearch): MatchDataQuery.Data =
      MatchDataQuery.Data.invoke(responseReader)
}

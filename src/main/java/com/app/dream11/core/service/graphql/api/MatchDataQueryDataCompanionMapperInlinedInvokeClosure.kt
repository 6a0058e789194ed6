/*
 * Exposes MatchDataQuery.Data.invoke as an Apollo ResponseFieldMapper, so the whole Data result is
 * built from the reader passed to map.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchDataQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchDataQuery.Data> {
  public override fun map(responseReader: ResponseReader): MatchDataQuery.Data =
      MatchDataQuery.Data.invoke(responseReader)
}

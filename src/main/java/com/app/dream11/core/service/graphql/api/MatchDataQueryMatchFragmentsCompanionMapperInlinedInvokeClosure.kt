/*
 * Exposes MatchDataQuery.Match.Fragments.invoke as an Apollo ResponseFieldMapper, so the fragments
 * attached to a Match are read from the reader passed to map.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchDataQueryMatchFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchDataQuery.Match.Fragments> {
  public override fun map(responseReader: ResponseReader): MatchDataQuery.Match.Fragments
      = MatchDataQuery.Match.Fragments.invoke(responseReader)
}

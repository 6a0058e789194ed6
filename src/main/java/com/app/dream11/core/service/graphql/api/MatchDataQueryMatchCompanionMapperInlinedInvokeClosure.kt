/*
 * Exposes MatchDataQuery.Match.invoke as an Apollo ResponseFieldMapper, so each map call builds
 * one Match from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchDataQueryMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchDataQuery.Match> {
  public override fun map(responseReader: ResponseReader): MatchDataQuery.Match =
      MatchDataQuery.Match.invoke(responseReader)
}

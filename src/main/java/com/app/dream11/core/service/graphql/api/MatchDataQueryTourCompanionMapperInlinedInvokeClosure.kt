/*
 * Exposes MatchDataQuery.Tour.invoke as an Apollo ResponseFieldMapper, so each map call builds one
 * Tour from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchDataQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchDataQuery.Tour> {
  public override fun map(responseReader: ResponseReader): MatchDataQuery.Tour =
      MatchDataQuery.Tour.invoke(responseReader)
}

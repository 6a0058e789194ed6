/*
 * Builds MatchDataQuery.Data from the reader through Data.invoke, the same call made by
 * MatchDataQueryDataCompanionMapperInlinedInvokeClosure, so both mappers give the same result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchDataQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<MatchDataQuery.Data> {
  public override fun map(responseReader: ResponseReader): MatchDataQuery.Data =
      MatchDataQuery.Data.invoke(responseReader)
}

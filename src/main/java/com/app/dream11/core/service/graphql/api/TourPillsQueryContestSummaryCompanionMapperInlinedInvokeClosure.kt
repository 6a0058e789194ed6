/*
 * Adapts the ContestSummary companion's invoke operator to Apollo's ResponseFieldMapper, so
 * reading a response object yields a TourPillsQuery.ContestSummary.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryContestSummaryCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.ContestSummary> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.ContestSummary =
      TourPillsQuery.ContestSummary.invoke(responseReader)
}

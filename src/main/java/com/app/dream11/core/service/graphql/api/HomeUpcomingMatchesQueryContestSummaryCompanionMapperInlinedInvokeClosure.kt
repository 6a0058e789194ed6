/*
 * Builds a ContestSummary from a response through Apollo's ResponseFieldMapper interface. Its map
 * method only forwards the reader to ContestSummary.invoke, so all parsing rules live there.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryContestSummaryCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeUpcomingMatchesQuery.ContestSummary> {
  override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.ContestSummary =
      HomeUpcomingMatchesQuery.ContestSummary.invoke(responseReader)
}

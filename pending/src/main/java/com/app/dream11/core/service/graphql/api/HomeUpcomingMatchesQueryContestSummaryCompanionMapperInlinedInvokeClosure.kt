package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Declared for Any so it fits a generic mapper slot, yet returns ContestSummary.
 */
class HomeUpcomingMatchesQueryContestSummaryCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.ContestSummary =
      HomeUpcomingMatchesQuery.ContestSummary.invoke(responseReader)
}

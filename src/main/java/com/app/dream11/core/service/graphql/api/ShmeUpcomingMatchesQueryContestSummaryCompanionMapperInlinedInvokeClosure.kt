/*
 * Gives Apollo a ResponseFieldMapper for ContestSummary. The map call delegates the whole read to
 * ContestSummary.invoke and adds no checks or defaults of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryContestSummaryCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary> {
  override fun map(responseReader: ResponseReader): ContestSummary = ContestSummary.invoke(responseReader)
}

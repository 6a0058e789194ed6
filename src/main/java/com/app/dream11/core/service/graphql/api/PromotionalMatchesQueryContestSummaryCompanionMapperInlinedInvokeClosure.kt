/*
 * Exposes ContestSummary parsing as a ResponseFieldMapper; map reads nothing itself and leaves
 * every field lookup to the ContestSummary constructor that receives the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryContestSummaryCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<PromotionalMatchesQuery.ContestSummary> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary(responseReader)
}

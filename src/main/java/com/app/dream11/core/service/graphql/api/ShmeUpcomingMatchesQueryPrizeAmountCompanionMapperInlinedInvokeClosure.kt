package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes PrizeAmount's companion invoke as a ResponseFieldMapper for callers needing the mapper
 * interface type.
 */
class ShmeUpcomingMatchesQueryPrizeAmountCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.PrizeAmount = ShmeUpcomingMatchesQuery.PrizeAmount.invoke(responseReader)
}

/*
 * Gives Apollo a ResponseFieldMapper for CurrentPrizeAmount. The map call forwards the reader to
 * CurrentPrizeAmount.invoke, the same call the display-contest reader function below uses, so both
 * paths build the value the same way.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.CurrentPrizeAmount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryCurrentPrizeAmountCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
  override fun map(responseReader: ResponseReader): CurrentPrizeAmount =
      CurrentPrizeAmount.invoke(responseReader)
}

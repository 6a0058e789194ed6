/*
 * Adapts CurrentPrizeAmount.invoke into a shared function object, so a nested current-prize-amount
 * object in a display contest becomes a CurrentPrizeAmount.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.CurrentPrizeAmount
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeCurrentPrizeAmountClosure1x1 : Function1<ResponseReader,CurrentPrizeAmount> {
  override fun invoke(reader: ResponseReader): CurrentPrizeAmount = CurrentPrizeAmount.invoke(reader)
}

/*
 * Adapts PrizeAmount.invoke into a shared, stateless function object, so a nested prize-amount
 * object is read into a PrizeAmount.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PrizeAmount
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryDisplayContestCompanionInvokePrizeAmountClosure1x1 : Function1<ResponseReader,PrizeAmount> {
  override fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount.invoke(reader)
}

/*
 * Singleton function that maps a ResponseReader to ContestInfoQuery.PrizeAmount; it holds no state
 * and only forwards to PrizeAmount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInfoQueryContestInfoCompanionInvokePrizeAmountClosure1x1 : Function1<ResponseReader, ContestInfoQuery.PrizeAmount>
    {
  override fun invoke(reader: ResponseReader):
      ContestInfoQuery.PrizeAmount = ContestInfoQuery.PrizeAmount.invoke(reader)
}

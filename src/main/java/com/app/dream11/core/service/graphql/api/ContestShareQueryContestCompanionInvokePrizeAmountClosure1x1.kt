/*
 * Stateless Function1 that turns a ResponseReader into a ContestShareQuery.PrizeAmount by calling
 * the PrizeAmount companion's invoke with that reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQueryContestCompanionInvokePrizeAmountClosure1x1 : Function1<ResponseReader, ContestShareQuery.PrizeAmount> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(reader)
}

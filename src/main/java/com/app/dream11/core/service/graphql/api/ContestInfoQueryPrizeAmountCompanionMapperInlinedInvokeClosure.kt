package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts PrizeAmount's companion parser to the ResponseFieldMapper interface, delegating all
 * reading.
 */
public class ContestInfoQueryPrizeAmountCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestInfoQuery.PrizeAmount> {
  public override fun map(responseReader: ResponseReader): ContestInfoQuery.PrizeAmount =
      ContestInfoQuery.PrizeAmount.invoke(responseReader)
}

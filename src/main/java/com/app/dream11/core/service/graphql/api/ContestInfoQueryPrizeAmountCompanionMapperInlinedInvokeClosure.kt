package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts PrizeAmount's companion parser to the onPlayFromUri mapper interface, delegating all
 * reading.
 */
public class ContestInfoQueryPrizeAmountCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.PrizeAmount> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.PrizeAmount =
      ContestInfoQuery.PrizeAmount.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts PrizeAmount's companion parser to the onPlayFromUri mapper interface, delegating all
 * reading.
 */
public class ContestInfoQueryPrizeAmountCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.PrizeAmount> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.PrizeAmount? =
      ContestInfoQuery.PrizeAmount.invoke(responseReader)
}

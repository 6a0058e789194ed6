/*
 * Response mapper for the CurrentPrizeAmount sub-object; map reads nothing itself and leaves the
 * field reads to ContestItem.CurrentPrizeAmount.invoke on the same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemCurrentPrizeAmountCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ContestItem.CurrentPrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount.invoke(responseReader)
}

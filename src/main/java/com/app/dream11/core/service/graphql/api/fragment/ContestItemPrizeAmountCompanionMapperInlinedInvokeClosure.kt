/*
 * Response mapper for the PrizeAmount sub-object; map does no reading itself and hands the reader
 * to ContestItem.PrizeAmount.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemPrizeAmountCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ContestItem.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(responseReader)
}

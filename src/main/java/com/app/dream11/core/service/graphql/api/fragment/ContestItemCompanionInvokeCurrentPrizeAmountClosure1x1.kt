/*
 * Adapts ContestItem.CurrentPrizeAmount's companion invoke into a Function1, so the value can be
 * built wherever a function taking a ResponseReader is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvokeCurrentPrizeAmountClosure1x1 :
    Function1<ResponseReader, ContestItem.CurrentPrizeAmount> {
  override fun invoke(reader: ResponseReader): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount.invoke(reader)
}

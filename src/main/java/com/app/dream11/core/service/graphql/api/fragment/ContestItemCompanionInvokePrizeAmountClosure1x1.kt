/*
 * Function object that builds a ContestItem.PrizeAmount by handing the ResponseReader straight to
 * the PrizeAmount companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvokePrizeAmountClosure1x1 :
    Function1<ResponseReader, ContestItem.PrizeAmount> {
  override fun invoke(reader: ResponseReader): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(reader)
}

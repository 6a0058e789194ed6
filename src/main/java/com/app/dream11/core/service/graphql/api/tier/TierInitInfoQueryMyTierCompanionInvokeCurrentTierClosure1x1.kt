/*
 * Singleton function object mapping a ResponseReader to TierInitInfoQuery.CurrentTier through
 * CurrentTier.invoke, carrying no state of its own.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseReader

internal object TierInitInfoQueryMyTierCompanionInvokeCurrentTierClosure1x1 :
    Function1<ResponseReader, TierInitInfoQuery.CurrentTier> {
  public override fun invoke(reader: ResponseReader): TierInitInfoQuery.CurrentTier =
      TierInitInfoQuery.CurrentTier.invoke(reader)
}

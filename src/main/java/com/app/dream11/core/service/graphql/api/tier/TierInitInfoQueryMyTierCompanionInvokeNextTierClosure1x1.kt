/*
 * Stateless singleton that produces TierInitInfoQuery.NextTier from a ResponseReader by calling
 * NextTier.invoke.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseReader

internal object TierInitInfoQueryMyTierCompanionInvokeNextTierClosure1x1 :
    Function1<ResponseReader, TierInitInfoQuery.NextTier> {
  public override fun invoke(reader: ResponseReader): TierInitInfoQuery.NextTier =
      TierInitInfoQuery.NextTier.invoke(reader)
}

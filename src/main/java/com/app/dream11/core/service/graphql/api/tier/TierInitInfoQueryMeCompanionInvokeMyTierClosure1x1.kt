/*
 * Stateless singleton that reads a TierInitInfoQuery.MyTier from a ResponseReader by delegating to
 * MyTier.invoke.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseReader

internal object TierInitInfoQueryMeCompanionInvokeMyTierClosure1x1 : Function1<ResponseReader, TierInitInfoQuery.MyTier> {
  public override fun invoke(reader: ResponseReader): TierInitInfoQuery.MyTier =
      TierInitInfoQuery.MyTier.invoke(reader)
}

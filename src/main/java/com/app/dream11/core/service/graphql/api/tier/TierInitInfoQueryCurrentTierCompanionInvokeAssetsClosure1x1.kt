/*
 * Exposes TierInitInfoQuery.Assets.invoke as a stateless singleton function, usable wherever a
 * ResponseReader-to-Assets lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseReader

internal object TierInitInfoQueryCurrentTierCompanionInvokeAssetsClosure1x1 :
    Function1<ResponseReader, TierInitInfoQuery.Assets> {
  public override fun invoke(reader: ResponseReader): TierInitInfoQuery.Assets =
      TierInitInfoQuery.Assets.invoke(reader)
}

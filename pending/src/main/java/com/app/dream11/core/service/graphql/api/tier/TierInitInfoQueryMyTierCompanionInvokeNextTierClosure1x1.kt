package com.app.dream11.core.service.graphql.api.tier

import shared.ResponseReader

/**
 * Reads the nextTier child of MyTier with the reader for that nested object.
 */
internal object TierInitInfoQueryMyTierCompanionInvokeNextTierClosure1x1 :
    Function1<ResponseReader, TierInitInfoQuery.NextTier> {
  public override fun invoke(reader: ResponseReader): TierInitInfoQuery.NextTier =
      TierInitInfoQuery.NextTier.invoke(reader)
}

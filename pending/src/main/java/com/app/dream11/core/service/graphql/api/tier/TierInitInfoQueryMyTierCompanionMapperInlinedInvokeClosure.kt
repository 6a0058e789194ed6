package com.app.dream11.core.service.graphql.api.tier

import shared.ResponseFieldMapper
import shared.ResponseReader

/**
 * Exposes MyTier parsing as a ResponseFieldMapper; it adds no logic of its own.
 */
public class TierInitInfoQueryMyTierCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.MyTier> {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.MyTier =
      TierInitInfoQuery.MyTier.invoke(responseReader)
}

/*
 * Adapts TierInitInfoQuery.MyTier.invoke to the ResponseFieldMapper interface, so Apollo can
 * request a MyTier from a ResponseReader via map.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierInitInfoQueryMyTierCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.MyTier> {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.MyTier =
      TierInitInfoQuery.MyTier.invoke(responseReader)
}

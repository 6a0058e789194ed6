/*
 * Adapts TierInitInfoQuery.CurrentTier.invoke to Apollo's ResponseFieldMapper interface; map holds
 * no state and forwards the given ResponseReader unchanged to that factory.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierInitInfoQueryCurrentTierCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.CurrentTier>
    {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.CurrentTier =
      TierInitInfoQuery.CurrentTier.invoke(responseReader)
}

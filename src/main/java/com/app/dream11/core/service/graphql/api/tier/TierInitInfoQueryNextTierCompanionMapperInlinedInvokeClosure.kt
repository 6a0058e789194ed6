/*
 * Presents TierInitInfoQuery.NextTier.invoke as an Apollo ResponseFieldMapper; each map call
 * forwards the reader to that factory and returns its result.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierInitInfoQueryNextTierCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.NextTier> {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.NextTier =
      TierInitInfoQuery.NextTier.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.tier

import shared.ResponseFieldMapper
import shared.ResponseReader

/**
 * Adapts the Assets companion reader to the ResponseFieldMapper interface; parsing itself stays in
 * Assets.invoke.
 */
public class TierInitInfoQueryAssetsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.Assets> {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.Assets =
      TierInitInfoQuery.Assets.invoke(responseReader)
}

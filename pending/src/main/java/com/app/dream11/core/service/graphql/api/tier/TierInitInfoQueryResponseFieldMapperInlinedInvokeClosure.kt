package com.app.dream11.core.service.graphql.api.tier

import shared.ResponseFieldMapper
import shared.ResponseReader

/**
 * Top-level response mapper; gives the same result as the Data companion mapper, both calling
 * Data.invoke.
 */
public class TierInitInfoQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.Data> {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.Data =
      TierInitInfoQuery.Data.invoke(responseReader)
}

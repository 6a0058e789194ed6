/*
 * Wraps TierInitInfoQuery.Assets.invoke as an Apollo ResponseFieldMapper, so a ResponseReader
 * becomes an Assets value purely by delegation.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierInitInfoQueryAssetsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.Assets> {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.Assets =
      TierInitInfoQuery.Assets.invoke(responseReader)
}

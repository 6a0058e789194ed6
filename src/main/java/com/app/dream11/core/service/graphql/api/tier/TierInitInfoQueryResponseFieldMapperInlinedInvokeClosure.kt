/*
 * Maps a whole response reader to TierInitInfoQuery.Data via Data.invoke, doing the same work as
 * the Data companion's mapper.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierInitInfoQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.Data> {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.Data =
      TierInitInfoQuery.Data.invoke(responseReader)
}

/*
 * Presents TierInitInfoQuery.Me.invoke as an Apollo ResponseFieldMapper; map keeps no state and
 * simply forwards the reader.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierInitInfoQueryMeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.Me> {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.Me =
      TierInitInfoQuery.Me.invoke(responseReader)
}

/*
 * Lets Apollo build the query's root TierInitInfoQuery.Data through the ResponseFieldMapper
 * interface by forwarding the reader to Data.invoke.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierInitInfoQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierInitInfoQuery.Data> {
  public override fun map(responseReader: ResponseReader): TierInitInfoQuery.Data =
      TierInitInfoQuery.Data.invoke(responseReader)
}

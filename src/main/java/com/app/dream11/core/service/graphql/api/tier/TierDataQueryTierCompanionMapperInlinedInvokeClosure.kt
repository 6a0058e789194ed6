/*
 * Adapts Tier parsing to the ResponseFieldMapper interface; map forwards the response reader to
 * Tier's companion invoke and returns the built TierDataQuery.Tier.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierDataQueryTierCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierDataQuery.Tier> {
  public override fun map(responseReader: ResponseReader): TierDataQuery.Tier = TierDataQuery.Tier.invoke(responseReader)
}

/*
 * Reads one tiers list entry by calling readObject on the list item reader with TierReader, which
 * builds the TierDataQuery.Tier.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseReader

internal object TierDataQueryDataCompanionInvokeTiersClosure1x1 : Function1<ResponseReader.ListItemReader, TierDataQuery.Tier> {
  public override fun invoke(reader: ResponseReader.ListItemReader): TierDataQuery.Tier = reader.readObject<TierDataQuery.Tier>(TierReader)
}

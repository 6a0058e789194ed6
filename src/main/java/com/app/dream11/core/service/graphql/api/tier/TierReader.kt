/*
 * Function form of Tier's companion invoke, used by
 * TierDataQueryDataCompanionInvokeTiersClosure1x1 to build each Tier.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseReader

internal object TierReader : Function1<ResponseReader, TierDataQuery.Tier> {
  public override fun invoke(reader: ResponseReader): TierDataQuery.Tier = TierDataQuery.Tier.invoke(reader)
}

/*
 * Reads one tierBenefits list entry by calling readObject on the list item reader with
 * TierBenefitReader, which produces the TierDataQuery.TierBenefit value.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseReader

internal object TierDataQueryTierCompanionInvokeTierBenefitsClosure1x1 : Function1<ResponseReader.ListItemReader, TierDataQuery.TierBenefit> {
  public override fun invoke(reader: ResponseReader.ListItemReader): TierDataQuery.TierBenefit =
      reader.readObject<TierDataQuery.TierBenefit>(TierBenefitReader)
}

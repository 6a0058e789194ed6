/*
 * Function form of TierBenefit's companion invoke, letting list readers build each
 * TierDataQuery.TierBenefit from a response reader.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseReader

internal object TierBenefitReader : Function1<ResponseReader, TierDataQuery.TierBenefit> {
  public override fun invoke(reader: ResponseReader): TierDataQuery.TierBenefit = TierDataQuery.TierBenefit.invoke(reader)
}

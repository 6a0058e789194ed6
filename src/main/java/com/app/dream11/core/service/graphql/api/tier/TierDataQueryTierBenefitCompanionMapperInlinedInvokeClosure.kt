/*
 * Adapts TierBenefit parsing to the ResponseFieldMapper interface; map forwards the response
 * reader to TierBenefit's companion invoke and returns the resulting object.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TierDataQueryTierBenefitCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TierDataQuery.TierBenefit> {
  public override fun map(responseReader: ResponseReader): TierDataQuery.TierBenefit =
      TierDataQuery.TierBenefit.invoke(responseReader)
}

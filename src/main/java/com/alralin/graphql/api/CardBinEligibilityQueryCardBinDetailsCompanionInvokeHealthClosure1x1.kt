/*
 * Function1 singleton that hands its ResponseReader straight to Health's companion invoke and
 * returns the CardBinEligibilityQuery.Health built from it.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryCardBinDetailsCompanionInvokeHealthClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.Health> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Health =
      CardBinEligibilityQuery.Health.invoke(reader)
}

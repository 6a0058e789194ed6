/*
 * Wraps the companion invoke of CardBinEligibilityQuery.DownHealthPolicy as a Function1 singleton,
 * so that a reader callback builds a DownHealthPolicy from the ResponseReader it is given.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryCardBinDetailsCompanionInvokeDownHealthPolicyClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.DownHealthPolicy> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.DownHealthPolicy =
      CardBinEligibilityQuery.DownHealthPolicy.invoke(reader)
}

/*
 * Adapts CardBinDetails' companion invoke to a Function1 object that maps a ResponseReader to the
 * CardBinEligibilityQuery.CardBinDetails built from it.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryDataCompanionInvokeCardBinDetailsClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.CardBinDetails> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.CardBinDetails =
      CardBinEligibilityQuery.CardBinDetails.invoke(reader)
}

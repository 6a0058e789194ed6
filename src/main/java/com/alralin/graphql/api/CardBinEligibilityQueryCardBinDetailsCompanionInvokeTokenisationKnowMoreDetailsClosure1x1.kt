/*
 * Function1 singleton that forwards a ResponseReader to TokenisationKnowMoreDetails' companion
 * invoke, so a reader callback can return the object built from that reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryCardBinDetailsCompanionInvokeTokenisationKnowMoreDetailsClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.TokenisationKnowMoreDetails> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationKnowMoreDetails =
      CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke(reader)
}

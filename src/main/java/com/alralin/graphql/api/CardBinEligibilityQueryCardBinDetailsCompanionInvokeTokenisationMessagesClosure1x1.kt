/*
 * Lets TokenisationMessages' companion invoke serve as a Function1 value: the given ResponseReader
 * goes through unchanged and the built TokenisationMessages comes back.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryCardBinDetailsCompanionInvokeTokenisationMessagesClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.TokenisationMessages> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationMessages =
      CardBinEligibilityQuery.TokenisationMessages.invoke(reader)
}

/*
 * Adapts TokenisationEnforcedConsentDetails' companion invoke to a Function1 object: invoke passes
 * the ResponseReader through unchanged and returns whatever that companion builds from it.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryCardBinDetailsCompanionInvokeTokenisationEnforcedConsentDetailsClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.TokenisationEnforcedConsentDetails> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationEnforcedConsentDetails =
      CardBinEligibilityQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}

/*
 * Function1 singleton that forwards its ResponseReader unchanged to FinalAppealDetails' companion
 * invoke and returns the CardBinEligibilityQuery.FinalAppealDetails that this call builds.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryTokenisationEnforcedConsentDetailsCompanionInvokeFinalAppealDetailsClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.FinalAppealDetails> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.FinalAppealDetails =
      CardBinEligibilityQuery.FinalAppealDetails.invoke(reader)
}

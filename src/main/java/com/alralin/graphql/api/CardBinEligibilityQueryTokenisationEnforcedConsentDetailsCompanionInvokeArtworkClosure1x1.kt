/*
 * Wraps Artwork2's companion invoke as a Function1, so a reader callback turns the given
 * ResponseReader into a CardBinEligibilityQuery.Artwork2.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryTokenisationEnforcedConsentDetailsCompanionInvokeArtworkClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.Artwork2> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork2 =
      CardBinEligibilityQuery.Artwork2.invoke(reader)
}

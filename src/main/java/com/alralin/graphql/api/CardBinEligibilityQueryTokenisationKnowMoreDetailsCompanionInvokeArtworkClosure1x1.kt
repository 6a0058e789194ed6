/*
 * Function1 singleton that passes a ResponseReader to Artwork1's companion invoke and returns the
 * CardBinEligibilityQuery.Artwork1 that it builds.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryTokenisationKnowMoreDetailsCompanionInvokeArtworkClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork1 =
      CardBinEligibilityQuery.Artwork1.invoke(reader)
}

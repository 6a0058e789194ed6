/*
 * Adapts a ResponseReader into a CardBinEligibilityQuery.Artwork by delegating to Artwork's
 * companion invoke, so it can be passed as a function value.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkObjectMapper : Function1<ResponseReader, CardBinEligibilityQuery.Artwork> {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork {
        return CardBinEligibilityQuery.Artwork.invoke(reader)
    }
}

/*
 * Reads one list element as a nested object: the list item reader gives a reader to
 * ArtworkObjectMapper, which builds each Artwork.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryTypeCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader.ListItemReader, CardBinEligibilityQuery.Artwork> {
    override fun invoke(reader: ResponseReader.ListItemReader): CardBinEligibilityQuery.Artwork {
        return reader.readObject(ArtworkObjectMapper) as CardBinEligibilityQuery.Artwork
    }
}

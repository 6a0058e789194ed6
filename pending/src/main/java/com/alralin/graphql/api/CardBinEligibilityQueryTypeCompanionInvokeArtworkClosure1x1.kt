package com.alralin.graphql.api

import o.ResponseReader

internal object CardBinEligibilityQueryTypeCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader.ObjectReader, CardBinEligibilityQuery.Artwork?> {
    override fun invoke(reader: ResponseReader.ObjectReader): CardBinEligibilityQuery.Artwork? {
        // Each list element is read as a nested object and built by ArtworkObjectMapper.
        return reader.readObject(ArtworkObjectMapper) as CardBinEligibilityQuery.Artwork?
    }
}

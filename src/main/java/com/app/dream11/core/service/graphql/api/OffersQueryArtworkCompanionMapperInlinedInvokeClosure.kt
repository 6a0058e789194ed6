/*
 * Adapts the Artwork companion's invoke to the ResponseFieldMapper interface, so mapping a reader
 * yields an OffersQuery.Artwork built from that reader's fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryArtworkCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.Artwork> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Artwork =
            OffersQuery.Artwork.invoke(responseReader)
}

/*
 * Adapts the ArtworkLarge companion's invoke to ResponseFieldMapper, so mapping a reader yields an
 * OffersQuery.ArtworkLarge built from that reader's current object fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryArtworkLargeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.ArtworkLarge> {
    public override fun map(responseReader: ResponseReader): OffersQuery.ArtworkLarge =
            OffersQuery.ArtworkLarge.invoke(responseReader)
}

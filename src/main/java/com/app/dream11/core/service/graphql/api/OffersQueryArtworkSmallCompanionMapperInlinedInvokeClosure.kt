/*
 * Adapts the ArtworkSmall companion's invoke to ResponseFieldMapper, so mapping a reader yields an
 * OffersQuery.ArtworkSmall built from that reader's current object fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryArtworkSmallCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.ArtworkSmall> {
    public override fun map(responseReader: ResponseReader): OffersQuery.ArtworkSmall =
            OffersQuery.ArtworkSmall.invoke(responseReader)
}

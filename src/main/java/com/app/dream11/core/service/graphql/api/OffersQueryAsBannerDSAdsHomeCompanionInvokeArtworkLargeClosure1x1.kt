/*
 * Reads one list element as a nested object and builds an OffersQuery.ArtworkLarge from the child
 * reader that readObject passes into the lambda, not the outer list reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersQueryAsBannerDSAdsHomeCompanionInvokeArtworkLargeClosure1x1 : Function1<ResponseReader.ListItemReader,
        OffersQuery.ArtworkLarge> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.ArtworkLarge {
    return reader.readObject<OffersQuery.ArtworkLarge> { reader ->
      OffersQuery.ArtworkLarge.invoke(reader)
    }
  }
}

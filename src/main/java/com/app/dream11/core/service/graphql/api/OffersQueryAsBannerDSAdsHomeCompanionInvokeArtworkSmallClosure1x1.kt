/*
 * Reads one list element as a nested object and builds an OffersQuery.ArtworkSmall from the child
 * reader that readObject passes into the lambda, not the outer list reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersQueryAsBannerDSAdsHomeCompanionInvokeArtworkSmallClosure1x1 : Function1<ResponseReader.ListItemReader,
        OffersQuery.ArtworkSmall> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.ArtworkSmall {
    return reader.readObject<OffersQuery.ArtworkSmall> { reader ->
      OffersQuery.ArtworkSmall.invoke(reader)
    }
  }
}

/*
 * Reads one list element as a nested object and builds an OffersQuery.Artwork from the child
 * reader that readObject passes into the lambda, not the list reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersQueryData1CompanionInvokeArtworkClosure1x1 : Function1<ResponseReader.ListItemReader,
        OffersQuery.Artwork> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Artwork {
    return reader.readObject<OffersQuery.Artwork> { reader ->
      OffersQuery.Artwork.invoke(reader)
    }
  }
}

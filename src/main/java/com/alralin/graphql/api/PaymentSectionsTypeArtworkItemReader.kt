package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsTypeArtworkItemReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
  /**
   * Forwards to the artwork's own reader so list entries can reuse it.
   */
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork =
      PaymentSectionsQuery.Artwork.invoke(reader)
}

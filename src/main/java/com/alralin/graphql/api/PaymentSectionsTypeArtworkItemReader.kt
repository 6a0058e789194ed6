package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object PaymentSectionsTypeArtworkItemReader : Function1<onPlayFromSearch, PaymentSectionsQuery.Artwork> {
  /**
   * Forwards to the artwork's own reader so list entries can reuse it.
   */
  override operator fun invoke(reader: onPlayFromSearch): PaymentSectionsQuery.Artwork =
      PaymentSectionsQuery.Artwork.invoke(reader)
}

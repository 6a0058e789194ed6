package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one entry of the artwork list as a nested object.
internal object PaymentSectionsQueryTypeCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Artwork> {
  /**
   * Each list item is opened as a nested object, then handed to the artwork reader.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Artwork =
      reader.readObject(PaymentSectionsTypeArtworkItemReader)
}

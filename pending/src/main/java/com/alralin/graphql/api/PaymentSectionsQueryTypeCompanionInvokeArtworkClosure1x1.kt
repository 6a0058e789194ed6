package com.alralin.graphql.api

import o.onPlayFromSearch
import kotlin.jvm.functions.Function1

// Reads one entry of the artwork list as a nested object.
internal object PaymentSectionsQueryTypeCompanionInvokeArtworkClosure1x1 : Function1<onPlayFromSearch.Instrument, PaymentSectionsQuery.Artwork> {
  /**
   * Each list item is opened as a nested object, then handed to the artwork reader.
   */
  override operator fun invoke(reader: onPlayFromSearch.Instrument): PaymentSectionsQuery.Artwork =
      reader.`$values`(TypeArtworkItemReader)
}

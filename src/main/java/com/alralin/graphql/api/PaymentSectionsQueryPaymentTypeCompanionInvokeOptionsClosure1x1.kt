package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import kotlin.jvm.functions.Function1

// Reads one entry of the options list as a nested object.
internal object PaymentSectionsQueryPaymentTypeCompanionInvokeOptionsClosure1x1 : Function1<onPlayFromSearch.ListItemReader, PaymentSectionsQuery.Option> {
  /**
   * Each list item is opened as a nested object, then handed to the option reader.
   */
  override operator fun invoke(reader: onPlayFromSearch.ListItemReader): PaymentSectionsQuery.Option =
      reader.readObject(PaymentTypeOptionReader)
}

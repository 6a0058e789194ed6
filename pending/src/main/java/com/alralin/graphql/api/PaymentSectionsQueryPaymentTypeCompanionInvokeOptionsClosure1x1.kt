package com.alralin.graphql.api

import o.onPlayFromSearch
import kotlin.jvm.functions.Function1

// Reads one entry of the options list as a nested object.
internal object PaymentSectionsQueryPaymentTypeCompanionInvokeOptionsClosure1x1 : Function1<onPlayFromSearch.Instrument, PaymentSectionsQuery.Option> {
  /**
   * Each list item is opened as a nested object, then handed to the option reader.
   */
  override operator fun invoke(reader: onPlayFromSearch.Instrument): PaymentSectionsQuery.Option =
      reader.`$values`(PaymentTypeOptionReader)
}

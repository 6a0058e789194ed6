package com.alralin.graphql.api

import o.onPlayFromSearch
import kotlin.jvm.functions.Function1

// Reads one entry of the actions list as a nested object.
internal object PaymentSectionsQueryPaymentTypeCompanionInvokeActionsClosure1x1 : Function1<onPlayFromSearch.Instrument, PaymentSectionsQuery.Action> {
  /**
   * Unlike the plain action reader, this takes a list item reader and opens a nested object.
   */
  override operator fun invoke(reader: onPlayFromSearch.Instrument): PaymentSectionsQuery.Action =
      reader.`$values`(PaymentTypeActionReader)
}

package com.alralin.graphql.api

import o.onPlayFromSearch
import kotlin.jvm.functions.Function1

// Reads one integer entry of the CVV length list.
internal object PaymentSectionsQueryTypeCompanionInvokeCvvLengthClosure1x1 : Function1<onPlayFromSearch.Instrument, Int?> {
  /**
   * The result is nullable, so an absent entry comes back as null instead of failing.
   */
  override operator fun invoke(reader: onPlayFromSearch.Instrument): Int? = reader.InstrumentAction()
}

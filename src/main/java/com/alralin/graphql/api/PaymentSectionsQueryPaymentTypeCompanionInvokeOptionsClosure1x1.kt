package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

// Reads one entry of the options list as a nested object.
internal object PaymentSectionsQueryPaymentTypeCompanionInvokeOptionsClosure1x1 : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Option> {
  /**
   * Each list item is opened as a nested object, then handed to the option reader.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Option =
      reader.readObject(PaymentTypeOptionReader)
}

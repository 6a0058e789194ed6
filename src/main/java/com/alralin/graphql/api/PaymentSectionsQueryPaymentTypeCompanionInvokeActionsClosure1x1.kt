package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

// Reads one entry of the actions list as a nested object.
internal object PaymentSectionsQueryPaymentTypeCompanionInvokeActionsClosure1x1 : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Action> {
  /**
   * Unlike the plain action reader, this takes a list item reader and opens a nested object.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Action =
      reader.readObject(PaymentTypeActionReader)
}

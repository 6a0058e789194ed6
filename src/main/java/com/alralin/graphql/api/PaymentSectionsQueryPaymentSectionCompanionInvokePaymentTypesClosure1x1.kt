package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

// Reads one entry of the payment types list as a nested object.
internal object PaymentSectionsQueryPaymentSectionCompanionInvokePaymentTypesClosure1x1 : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.PaymentType> {
  /**
   * Delegates each list entry to the nested reader object, so one call yields one payment type per
   * element.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      PaymentSectionsQuery.PaymentType = reader.readObject(PaymentSectionsQueryPaymentSectionCompanionInvokePaymentTypesClosure1x1x1)
}

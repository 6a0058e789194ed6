/*
 * Serializes a possibly null list of payment types as list items, each written as a nested object
 * by that entry's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

// Writes each payment type's marshaller into the list.
internal object PaymentSectionsQueryPaymentSectionMarshallerClosure1x1 : Function2<List<PaymentSectionsQuery.PaymentType>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<PaymentSectionsQuery.PaymentType>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list skips the loop through the safe call, so no items are written; entries otherwise
    // go out in list order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

/*
 * Serializes a possibly null list of options as list items, each written as a nested object by
 * that option's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

// Writes each option's marshaller into the list.
internal object PaymentSectionsQueryPaymentTypeMarshallerClosure1x1 : Function2<List<PaymentSectionsQuery.Option>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<PaymentSectionsQuery.Option>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list skips the loop through the safe call, so nothing is written, the same as for an
    // empty list; order is kept.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

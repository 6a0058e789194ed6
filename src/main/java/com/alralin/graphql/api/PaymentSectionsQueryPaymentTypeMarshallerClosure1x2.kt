/*
 * Serializes a possibly null list of actions as list items, each written as a nested object by
 * that action's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

// Writes each action's marshaller into the list.
internal object PaymentSectionsQueryPaymentTypeMarshallerClosure1x2 : Function2<List<PaymentSectionsQuery.Action>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<PaymentSectionsQuery.Action>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list skips the loop through the safe call, so nothing is written, the same as for an
    // empty list; order is kept.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

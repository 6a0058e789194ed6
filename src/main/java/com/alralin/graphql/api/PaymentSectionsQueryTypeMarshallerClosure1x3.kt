/*
 * Serializes a possibly null list of artwork entries as list items, each written as a nested
 * object by that entry's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

// Writes each artwork's marshaller into the list.
internal object PaymentSectionsQueryTypeMarshallerClosure1x3 : Function2<List<PaymentSectionsQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<PaymentSectionsQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list skips the loop through the safe call, so nothing is written; entries otherwise
    // keep their list order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

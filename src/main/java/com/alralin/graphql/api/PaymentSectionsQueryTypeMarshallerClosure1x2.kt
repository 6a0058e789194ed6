/*
 * Writes a possibly null list of integers as plain int list items; it behaves the same as the
 * other integer list writer.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

// Writes each integer into the list.
internal object PaymentSectionsQueryTypeMarshallerClosure1x2 : Function2<List<Int>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list skips everything through the safe call, so no items are written.
    list?.forEach { listItemWriter.writeInt(it) }
  }
}

package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onRemoveQueueItem
import kotlin.jvm.functions.Function2

// Writes each integer into the list.
internal object PaymentSectionsQueryTypeMarshallerClosure1x1 : Function2<List<Int>?, onRemoveQueueItem.ListItemWriter, Unit> {
  override operator fun invoke(list: List<Int>?, listItemWriter: onRemoveQueueItem.ListItemWriter) {
    // A null list writes nothing; integers are written directly, with no marshaller needed.
    list?.forEach { listItemWriter.writeInt(it) }
  }
}

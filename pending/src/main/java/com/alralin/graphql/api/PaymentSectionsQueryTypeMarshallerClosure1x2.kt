package com.alralin.graphql.api

import o.onRemoveQueueItem
import kotlin.jvm.functions.Function2

// Writes each integer into the list.
internal object PaymentSectionsQueryTypeMarshallerClosure1x2 : Function2<List<Int>?, onRemoveQueueItem.Instrument, Unit> {
  override operator fun invoke(list: List<Int>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // A null list writes nothing; integers are written directly, with no marshaller needed.
    list?.forEach { listItemWriter.valueOf(it) }
  }
}

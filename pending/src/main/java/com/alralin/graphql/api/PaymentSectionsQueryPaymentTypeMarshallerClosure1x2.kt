package com.alralin.graphql.api

import o.onRemoveQueueItem
import kotlin.jvm.functions.Function2

// Writes each action's marshaller into the list.
internal object PaymentSectionsQueryPaymentTypeMarshallerClosure1x2 : Function2<List<PaymentSectionsQuery.Action>?, onRemoveQueueItem.Instrument, Unit> {
  override operator fun invoke(list: List<PaymentSectionsQuery.Action>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // A null actions list produces no entries; non-null lists are written element by element,
    // keeping order.
    list?.forEach { listItemWriter.valueOf(it.marshaller()) }
  }
}

package com.alralin.graphql.api

import o.onRemoveQueueItem
import kotlin.jvm.functions.Function2

// Writes each artwork's marshaller into the list.
internal object PaymentSectionsQueryTypeMarshallerClosure1x3 : Function2<List<PaymentSectionsQuery.Artwork>?, onRemoveQueueItem.Instrument, Unit> {
  override operator fun invoke(list: List<PaymentSectionsQuery.Artwork>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // A null artwork list writes nothing; each artwork is written through its own marshaller.
    list?.forEach { listItemWriter.valueOf(it.marshaller()) }
  }
}

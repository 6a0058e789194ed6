package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onRemoveQueueItem
import kotlin.jvm.functions.Function2

// Writes each artwork's marshaller into the list.
internal object PaymentSectionsQueryTypeMarshallerClosure1x3 : Function2<List<PaymentSectionsQuery.Artwork>?, onRemoveQueueItem.ListItemWriter, Unit> {
  override operator fun invoke(list: List<PaymentSectionsQuery.Artwork>?, listItemWriter: onRemoveQueueItem.ListItemWriter) {
    // A null artwork list writes nothing; each artwork is written through its own marshaller.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

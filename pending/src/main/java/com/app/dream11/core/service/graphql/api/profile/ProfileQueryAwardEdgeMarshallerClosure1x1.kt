package com.app.dream11.core.service.graphql.api.profile

import o.onRemoveQueueItem

internal object ProfileQueryAwardEdgeMarshallerClosure1x1 : Function2<List<ProfileQuery.Tag>?, onRemoveQueueItem.Instrument,
    Unit> {
  // Writes each item through its own marshaller
  override fun invoke(list: List<ProfileQuery.Tag>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // A null list writes nothing and an empty list writes no items; order is kept as given.
    list?.forEach { listItemWriter.valueOf(it.marshaller()) }
  }
}

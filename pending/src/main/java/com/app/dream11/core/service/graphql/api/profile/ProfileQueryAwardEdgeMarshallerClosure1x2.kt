package com.app.dream11.core.service.graphql.api.profile

import o.onRemoveQueueItem

internal object ProfileQueryAwardEdgeMarshallerClosure1x2 : Function2<List<ProfileQuery.Image>?, onRemoveQueueItem.Instrument,
    Unit> {
  // Writes each item through its own marshaller
  override fun invoke(list: List<ProfileQuery.Image>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // A null list writes nothing; each Image is written in list order through its own marshaller.
    list?.forEach { listItemWriter.valueOf(it.marshaller()) }
  }
}

package com.app.dream11.core.service.graphql.api.profile

import o.onRemoveQueueItem

internal object ProfileQueryBadgesMarshallerClosure1x1 : Function2<List<ProfileQuery.AwardEdge>?, onRemoveQueueItem.Instrument,
    Unit> {
  // Writes each item through its own marshaller
  override fun invoke(list: List<ProfileQuery.AwardEdge>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // A null list writes nothing; each AwardEdge is written in list order through its own
    // marshaller.
    list?.forEach { listItemWriter.valueOf(it.marshaller()) }
  }
}

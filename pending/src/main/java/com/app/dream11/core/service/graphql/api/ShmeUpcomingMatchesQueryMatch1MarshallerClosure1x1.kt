package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItem

object ShmeUpcomingMatchesQueryMatch1MarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Squad2>?, onRemoveQueueItem.Instrument, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad2>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // A null list writes nothing; elements are non-null, so each one's marshaller is written in
    // order.
    list?.forEach { listItemWriter.valueOf(it.marshaller()) }
  }
}

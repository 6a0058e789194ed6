package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItem

object ShmeUpcomingMatchesQueryMatchesMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Edge?>?, onRemoveQueueItem.Instrument, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge?>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // Elements may be null; a null edge writes a null value, keeping list positions unchanged.
    list?.forEach { listItemWriter.valueOf(it?.marshaller()) }
  }
}

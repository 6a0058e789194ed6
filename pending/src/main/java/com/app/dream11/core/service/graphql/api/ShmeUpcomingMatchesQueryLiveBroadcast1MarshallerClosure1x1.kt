package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItem

internal object ShmeUpcomingMatchesQueryLiveBroadcast1MarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Artwork1>?, onRemoveQueueItem.Instrument, Unit> {
  /**
   * A null list writes nothing, and an empty list writes no items; each Artwork1 writes itself
   * through its own marshaller.
   */
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Artwork1>?, listItemWriter: onRemoveQueueItem.Instrument) { 
    list?.forEach { item -> 
      listItemWriter.valueOf(item.marshaller())
    }
  }
}

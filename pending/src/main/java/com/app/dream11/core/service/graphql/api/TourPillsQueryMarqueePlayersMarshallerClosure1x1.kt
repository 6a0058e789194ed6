package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItem

/**
 * Writes each player in a nullable list through the item writer, one value per element.
 */
internal object TourPillsQueryMarqueePlayersMarshallerClosure1x1 : Function2<List<TourPillsQuery.Player?>?, onRemoveQueueItem.Instrument, Unit> {
  override fun invoke(list: List<TourPillsQuery.Player?>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // A null list writes nothing, so an absent field and an empty list produce the same output
    // here.
    if(list == null) return
    list.forEach { 
      // Null players are passed through as null entries, which keeps list positions aligned with
      // the source list.
      listItemWriter.valueOf(it?.marshaller())
    }
  }
}

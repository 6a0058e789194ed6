package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onRemoveQueueItem

internal object ShmeUpcomingMatchesQueryMarqueePlayersMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Player?>?, onRemoveQueueItem.ListItemWriter, Unit> {
  /**
   * Unlike the artwork lists, items may be null; a null player still takes a slot, written as a
   * null value, so positions are kept.
   */
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Player?>?, listItemWriter: onRemoveQueueItem.ListItemWriter) { 
    list?.forEach { item -> 
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}

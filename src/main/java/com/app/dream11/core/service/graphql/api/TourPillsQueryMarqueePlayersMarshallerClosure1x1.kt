/*
 * Writes a list of players to a response list writer, one object per element, keeping the input
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourPillsQueryMarqueePlayersMarshallerClosure1x1 : Function2<List<TourPillsQuery.Player?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<TourPillsQuery.Player?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    if(list == null) return
    list.forEach { 
      // A null player is not skipped; writeObject receives null in its place.
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}

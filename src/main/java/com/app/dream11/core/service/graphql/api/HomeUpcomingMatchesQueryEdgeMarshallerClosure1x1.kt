/*
 * Writes an Edge's squad list back out, giving each Squad's own marshaller to the list writer in
 * list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object HomeUpcomingMatchesQueryEdgeMarshallerClosure1x1 :
    Function2<List<HomeUpcomingMatchesQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<HomeUpcomingMatchesQuery.Squad>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items; every element is non-null, so each one is marshalled.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}

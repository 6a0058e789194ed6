/*
 * Writes an Edge's notification-subscription list back out, giving each element's own marshaller
 * to the list writer in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object HomeUpcomingMatchesQueryEdgeMarshallerClosure1x2 :
    Function2<List<HomeUpcomingMatchesQuery.NotificationSubscription>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<HomeUpcomingMatchesQuery.NotificationSubscription>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, so an empty and an absent list look the same from here.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}

/*
 * Writes NotificationSubscription2 items into a list writer, passing each item's marshaller to
 * writeObject in list order. When the list is null, no item is written at all.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ShmeUpcomingMatchesQueryMatch1MarshallerClosure1x2 : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?, ResponseWriter.ListItemWriter, Unit> {
  override
      operator fun
      invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

/*
 * Writes NotificationSubscriptionOption items into a list writer, writing each item's marshaller
 * as one object item in list order. A null list leaves the writer without any items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ShmeUpcomingMatchesQueryNotificationSubscriptionMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  override
      operator fun
      invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

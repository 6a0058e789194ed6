/*
 * Writes NotificationSubscriptionOption1 values into a response list writer in list order, each
 * element serialized by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryNotificationSubscription1MarshallerClosure1x1 :
    Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1>?,
        ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list:
      List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no elements, so it ends up the same as an empty list.
    list?.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
    }
    
  }
}

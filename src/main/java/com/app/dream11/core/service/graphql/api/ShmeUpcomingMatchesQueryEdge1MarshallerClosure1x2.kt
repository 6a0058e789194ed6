/*
 * Writes a list of NotificationSubscription1 values, one object item for each element, using the
 * marshaller of each subscription.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryEdge1MarshallerClosure1x2 : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // With a null list nothing is written, and each written item keeps its position from the list.
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}

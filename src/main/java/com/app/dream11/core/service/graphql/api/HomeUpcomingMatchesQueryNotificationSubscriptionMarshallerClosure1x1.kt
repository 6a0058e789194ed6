/*
 * Writes a nullable list of NotificationSubscriptionOption values into a ListItemWriter, one
 * nested object per element, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseWriter

internal object HomeUpcomingMatchesQueryNotificationSubscriptionMarshallerClosure1x1 : (List<NotificationSubscriptionOption>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<NotificationSubscriptionOption>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list and an empty list both write nothing.
    if (list != null)  {
      for (value in list) {
        // Elements are non-null by type, so marshaller() is called without a null check.
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }
}

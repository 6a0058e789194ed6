/*
 * Reads one element of an Edge's notification-subscription list, unlike the object readers here,
 * which take a whole ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryEdgeCompanionInvokeNotificationSubscriptionsClosure1x1 :
    Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.NotificationSubscription> {
  /**
   * The list item is opened with readObject, and the object's fields are then parsed by
   * NotificationSubscriptionReader from this package.
   */
  override fun invoke(reader: ResponseReader.ListItemReader):
      HomeUpcomingMatchesQuery.NotificationSubscription = reader.readObject(NotificationSubscriptionReader)
}

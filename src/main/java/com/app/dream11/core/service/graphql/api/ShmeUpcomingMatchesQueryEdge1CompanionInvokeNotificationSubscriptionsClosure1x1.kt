/*
 * Reads one element of the notification-subscriptions list as a nested object and hands that
 * object's reader to
 * ShmeUpcomingMatchesQueryEdge1CompanionInvokeNotificationSubscriptionsClosure1x1x1, which builds
 * the NotificationSubscription1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdge1CompanionInvokeNotificationSubscriptionsClosure1x1 :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscription1> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscription1 =
          reader.readObject<ShmeUpcomingMatchesQuery.NotificationSubscription1>(
              ShmeUpcomingMatchesQueryEdge1CompanionInvokeNotificationSubscriptionsClosure1x1x1)
}

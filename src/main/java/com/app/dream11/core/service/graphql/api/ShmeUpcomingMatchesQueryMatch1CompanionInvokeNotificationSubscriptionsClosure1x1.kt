/*
 * Reads one item of the notification subscriptions list. readObject opens the item's nested
 * object, and Match1NotificationSubscriptionReader builds a NotificationSubscription2 from it, so
 * each list element yields one subscription.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ShmeUpcomingMatchesQueryMatch1CompanionInvokeNotificationSubscriptionsClosure1x1 :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscription2> {
  override
      operator fun
      invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscription2 = reader.readObject(
    Match1NotificationSubscriptionReader
  )
}

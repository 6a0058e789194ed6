/*
 * Parses one NotificationSubscription2 from a ResponseReader through its companion invoke. The
 * notification subscriptions list closure hands this object to readObject for each item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Match1NotificationSubscriptionReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.NotificationSubscription2> {
  override
      operator fun
      invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription2 =
      ShmeUpcomingMatchesQuery.NotificationSubscription2.invoke(reader)
}

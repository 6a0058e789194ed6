package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Shared stateless reader for a single NotificationSubscription2 object, reused by the list
 * closure.
 */
object Match1NotificationSubscriptionReader : Function1<onPlayFromSearch, ShmeUpcomingMatchesQuery.NotificationSubscription2> {
  override
      operator fun
      invoke(reader: onPlayFromSearch): ShmeUpcomingMatchesQuery.NotificationSubscription2 =
      ShmeUpcomingMatchesQuery.NotificationSubscription2.invoke(reader)
}

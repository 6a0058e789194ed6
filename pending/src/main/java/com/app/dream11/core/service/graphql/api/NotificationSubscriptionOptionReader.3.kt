package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Shared stateless reader for one NotificationSubscriptionOption, reused by the options list
 * closure.
 */
object NotificationSubscriptionOptionReader : Function1<onPlayFromSearch, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
  override
      operator fun
      invoke(reader: onPlayFromSearch): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}

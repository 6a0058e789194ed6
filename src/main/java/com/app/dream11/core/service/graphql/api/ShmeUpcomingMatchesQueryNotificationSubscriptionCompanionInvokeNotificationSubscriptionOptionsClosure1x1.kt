package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

object ShmeUpcomingMatchesQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 :
    Function1<onPlayFromSearch.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>
    {
  override
      operator fun
      invoke(reader: onPlayFromSearch.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption = reader.readObject(
    ShmeUpcomingMatchesQuery.NotificationSubscriptionOption::invoke
  )
}

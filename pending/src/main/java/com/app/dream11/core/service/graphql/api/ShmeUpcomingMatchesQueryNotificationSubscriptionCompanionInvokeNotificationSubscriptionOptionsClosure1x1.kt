package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

object ShmeUpcomingMatchesQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 :
    Function1<onPlayFromSearch.Instrument, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>
    {
  override
      operator fun
      invoke(reader: onPlayFromSearch.Instrument):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption = reader.`$values`(
    NotificationSubscriptionOptionReader
  )
}

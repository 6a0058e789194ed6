package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

object ShmeUpcomingMatchesQueryMatch1CompanionInvokeNotificationSubscriptionsClosure1x1 :
    Function1<onPlayFromSearch.Instrument, ShmeUpcomingMatchesQuery.NotificationSubscription2> {
  override
      operator fun
      /**
       * Each list element is read through Match1NotificationSubscriptionReader; the reader type
       * decides how elements are delimited.
       */
      invoke(reader: onPlayFromSearch.Instrument):
      ShmeUpcomingMatchesQuery.NotificationSubscription2 = reader.`$values`(
    Match1NotificationSubscriptionReader
  )
}

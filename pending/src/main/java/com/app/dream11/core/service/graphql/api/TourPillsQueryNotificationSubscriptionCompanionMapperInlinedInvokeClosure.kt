package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class TourPillsQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.NotificationSubscription> {
  /**
   * Adapts the NotificationSubscription companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.NotificationSubscription =
      TourPillsQuery.NotificationSubscription.invoke(responseReader)
}

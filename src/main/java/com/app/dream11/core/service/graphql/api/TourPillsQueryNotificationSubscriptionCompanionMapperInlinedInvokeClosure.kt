package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.NotificationSubscription> {
  /**
   * Adapts the NotificationSubscription companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.NotificationSubscription =
      TourPillsQuery.NotificationSubscription.invoke(responseReader)
}

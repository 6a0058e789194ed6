package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.NotificationSubscriptionOption> {
  /**
   * Adapts the NotificationSubscriptionOption companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.NotificationSubscriptionOption =
      TourPillsQuery.NotificationSubscriptionOption.invoke(responseReader)
}

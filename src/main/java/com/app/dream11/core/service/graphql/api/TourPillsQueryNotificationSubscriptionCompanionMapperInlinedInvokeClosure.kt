/*
 * Adapts the NotificationSubscription companion's invoke operator to Apollo's ResponseFieldMapper,
 * so reading a response object yields a TourPillsQuery.NotificationSubscription.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.NotificationSubscription> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.NotificationSubscription =
      TourPillsQuery.NotificationSubscription.invoke(responseReader)
}

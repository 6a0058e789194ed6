/*
 * Adapts the NotificationSubscriptionOption companion's invoke operator to Apollo's
 * ResponseFieldMapper, so reading a response object yields a
 * TourPillsQuery.NotificationSubscriptionOption.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.NotificationSubscriptionOption> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.NotificationSubscriptionOption =
      TourPillsQuery.NotificationSubscriptionOption.invoke(responseReader)
}

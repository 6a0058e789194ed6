/*
 * Provides a ResponseFieldMapper for NotificationSubscription whose map step only forwards the
 * given ResponseReader to the companion NotificationSubscription.invoke, so any parsing rules sit
 * in that call.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<NotificationSubscription> {
  override fun map(responseReader: ResponseReader): NotificationSubscription =
      NotificationSubscription.invoke(responseReader)
}

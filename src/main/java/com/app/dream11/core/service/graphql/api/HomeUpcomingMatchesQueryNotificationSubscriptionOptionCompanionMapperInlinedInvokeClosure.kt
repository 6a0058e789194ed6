/*
 * Adapts NotificationSubscriptionOption.invoke to the ResponseFieldMapper interface: map passes
 * its ResponseReader straight to the companion invoke, and with no fields one instance can be
 * reused.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<NotificationSubscriptionOption> {
  override fun map(responseReader: ResponseReader): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(responseReader)
}

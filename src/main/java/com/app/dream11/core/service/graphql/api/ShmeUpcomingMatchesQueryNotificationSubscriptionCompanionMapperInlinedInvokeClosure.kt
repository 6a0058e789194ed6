package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that turns a response reader into NotificationSubscription by deferring to its companion
 * invoke.
 */
class ShmeUpcomingMatchesQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.NotificationSubscription> {
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.NotificationSubscription =
      ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader)
}

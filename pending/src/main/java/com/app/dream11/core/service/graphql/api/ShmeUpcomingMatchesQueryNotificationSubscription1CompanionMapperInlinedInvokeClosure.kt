package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the companion invoke of NotificationSubscription1 to the ResponseMapper interface so
 * generic readers can use it.
 */
class ShmeUpcomingMatchesQueryNotificationSubscription1CompanionMapperInlinedInvokeClosure :
    ResponseMapper<ShmeUpcomingMatchesQuery.NotificationSubscription1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 = ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(responseReader)
}

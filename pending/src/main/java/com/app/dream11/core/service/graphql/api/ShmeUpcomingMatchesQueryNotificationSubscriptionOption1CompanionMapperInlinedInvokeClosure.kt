package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes NotificationSubscriptionOption1's companion invoke as a ResponseMapper so it can be
 * passed where a mapper is expected.
 */
class ShmeUpcomingMatchesQueryNotificationSubscriptionOption1CompanionMapperInlinedInvokeClosure :
    ResponseMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1> {
  override fun map(responseReader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1 = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes NotificationSubscriptionOption2's companion invoke as a ResponseMapper so it can be
 * passed where a mapper is expected.
 */
class ShmeUpcomingMatchesQueryNotificationSubscriptionOption2CompanionMapperInlinedInvokeClosure :
    ResponseMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2> {
  override fun map(responseReader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes NotificationSubscriptionOption's companion invoke as a ResponseMapper so it can be
 * passed where a mapper is expected.
 */
class ShmeUpcomingMatchesQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure :
    ResponseMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}

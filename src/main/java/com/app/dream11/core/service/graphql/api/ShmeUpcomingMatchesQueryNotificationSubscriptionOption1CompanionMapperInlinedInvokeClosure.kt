package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes NotificationSubscriptionOption1's companion invoke as a ResponseFieldMapper so it can be
 * passed where a mapper is expected.
 */
class ShmeUpcomingMatchesQueryNotificationSubscriptionOption1CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1> {
  override fun map(responseReader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1 = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes NotificationSubscriptionOption2's companion invoke as a ResponseFieldMapper so it can be
 * passed where a mapper is expected.
 */
class ShmeUpcomingMatchesQueryNotificationSubscriptionOption2CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2> {
  override fun map(responseReader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.invoke(responseReader)
}

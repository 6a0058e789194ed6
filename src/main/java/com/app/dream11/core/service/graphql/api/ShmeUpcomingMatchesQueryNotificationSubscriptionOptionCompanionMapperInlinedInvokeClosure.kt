package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes NotificationSubscriptionOption's companion invoke as a ResponseMapper so it can be
 * passed where a mapper is expected.
 */
class ShmeUpcomingMatchesQueryNotificationSubscriptionOptionCompanionMapperInlinedInvokeClosure :
    ResponseMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}

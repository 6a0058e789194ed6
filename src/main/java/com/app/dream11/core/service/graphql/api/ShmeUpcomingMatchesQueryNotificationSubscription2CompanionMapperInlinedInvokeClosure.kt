package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the companion invoke of NotificationSubscription2 to the ResponseFieldMapper interface for
 * generic response readers.
 */
class ShmeUpcomingMatchesQueryNotificationSubscription2CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscription2> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription2 = ShmeUpcomingMatchesQuery.NotificationSubscription2.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the companion invoke of NotificationSubscription1 to the ResponseFieldMapper interface so
 * generic readers can use it.
 */
class ShmeUpcomingMatchesQueryNotificationSubscription1CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscription1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 = ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(responseReader)
}

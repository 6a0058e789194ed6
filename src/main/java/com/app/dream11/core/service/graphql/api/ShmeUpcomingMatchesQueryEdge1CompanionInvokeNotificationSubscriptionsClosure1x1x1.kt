/*
 * Singleton Function1 that builds a NotificationSubscription1 through its companion invoke; unlike
 * the Edge closure for NotificationSubscription, it receives a plain ResponseReader, not a list
 * item reader.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdge1CompanionInvokeNotificationSubscriptionsClosure1x1x1 : Function1<ResponseReader,
  ShmeUpcomingMatchesQuery.NotificationSubscription1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 {
        return ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(reader)
    }
}

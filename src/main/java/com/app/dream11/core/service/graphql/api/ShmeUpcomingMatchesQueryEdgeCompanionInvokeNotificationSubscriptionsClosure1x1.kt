/*
 * Reads one element of a NotificationSubscription list in two steps: the ListItemReader opens the
 * element as an object, and the inner lambda builds it from that nested reader through the
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdgeCompanionInvokeNotificationSubscriptionsClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscription> {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscription {
        return reader.readObject<ShmeUpcomingMatchesQuery.NotificationSubscription> { ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(it) }
    }
}

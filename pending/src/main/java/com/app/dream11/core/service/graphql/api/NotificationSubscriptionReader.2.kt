/*
 * Wraps the companion invoke of NotificationSubscription as a singleton Function1, so code that
 * takes a function value can build a NotificationSubscription from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionReader :
      Function1<ResponseReader, ShmeUpcomingMatchesQuery.NotificationSubscription> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription {
        return ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(reader)
    }
}

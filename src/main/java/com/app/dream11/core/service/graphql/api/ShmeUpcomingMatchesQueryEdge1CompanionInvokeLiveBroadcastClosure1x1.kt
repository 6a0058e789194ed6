/*
 * Singleton Function1 that forwards a ResponseReader to the companion invoke of LiveBroadcast1 and
 * returns the parsed object, for use wherever a reader function is expected.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdge1CompanionInvokeLiveBroadcastClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast1 {
        return ShmeUpcomingMatchesQuery.LiveBroadcast1.invoke(reader)
    }
}

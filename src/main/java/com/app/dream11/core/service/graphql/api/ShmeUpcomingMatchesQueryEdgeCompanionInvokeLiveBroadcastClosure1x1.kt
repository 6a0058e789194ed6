/*
 * Singleton Function1 that forwards a ResponseReader to the companion invoke of LiveBroadcast and
 * returns the parsed object, for use wherever a reader function is expected.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdgeCompanionInvokeLiveBroadcastClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast {
        return ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(reader)
    }
}

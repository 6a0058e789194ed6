/*
 * Singleton Function1 that hands a ResponseReader to the companion invoke of MarqueePlayers and
 * returns the object built there, so it can be used as a nested-object reader.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdgeCompanionInvokeMarqueePlayersClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MarqueePlayers> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MarqueePlayers {
        return ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(reader)
    }
}

/*
 * Singleton Function1 that forwards a ResponseReader to the companion invoke of MatchHighlight1
 * and returns the parsed object, for use wherever a reader function is expected.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdge1CompanionInvokeMatchHighlightClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight1 {
        return ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(reader)
    }
}

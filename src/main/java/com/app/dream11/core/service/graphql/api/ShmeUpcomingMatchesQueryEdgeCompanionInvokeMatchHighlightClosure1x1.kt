/*
 * Singleton Function1 that forwards a ResponseReader to the companion invoke of MatchHighlight and
 * returns the parsed object, for use wherever a reader function is expected.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdgeCompanionInvokeMatchHighlightClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight {
        return ShmeUpcomingMatchesQuery.MatchHighlight.invoke(reader)
    }
}

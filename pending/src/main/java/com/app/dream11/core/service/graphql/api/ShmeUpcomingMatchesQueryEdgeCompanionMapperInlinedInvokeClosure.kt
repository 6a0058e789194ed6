package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts Edge.invoke to the ResponseMapper interface so a reader can build an Edge.
 */
class ShmeUpcomingMatchesQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseMapper<ShmeUpcomingMatchesQuery.Edge> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge {
        return ShmeUpcomingMatchesQuery.Edge.invoke(responseReader)
    }
}

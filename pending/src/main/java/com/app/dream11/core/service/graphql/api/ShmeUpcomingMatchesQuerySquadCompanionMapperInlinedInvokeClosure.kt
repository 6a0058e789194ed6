package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuerySquadCompanionMapperInlinedInvokeClosure : ResponseMapper<ShmeUpcomingMatchesQuery.Squad> {
    /**
     * Delegates whole Squad parsing to the companion invoke on the reader.
     */
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Squad.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object ShmeUpcomingMatchesQuerySquadCompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ObjectReader, ShmeUpcomingMatchesQuery.Flag?> {
    /**
     * Reads one list element as an object, using the stateless Flag parser.
     */
    override fun invoke(reader: ResponseReader.ObjectReader) = reader.readObject(SquadFlagParser)
}

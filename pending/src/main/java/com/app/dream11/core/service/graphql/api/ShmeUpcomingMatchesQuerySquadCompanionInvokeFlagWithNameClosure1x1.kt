package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object ShmeUpcomingMatchesQuerySquadCompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ObjectReader, ShmeUpcomingMatchesQuery.FlagWithName?> {
    /**
     * Each list element is read as an object via the FlagWithName parser.
     */
    override fun invoke(reader: ResponseReader.ObjectReader) = reader.readObject(SquadFlagWithNameParser)
}

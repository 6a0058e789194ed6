package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object ShmeUpcomingMatchesQuerySquad1CompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ObjectReader, ShmeUpcomingMatchesQuery.FlagWithName1?> {
    /**
     * Each list element is read as an object via the FlagWithName1 parser.
     */
    override fun invoke(reader: ResponseReader.ObjectReader) = reader.readObject(Squad1FlagWithNameParser)
}

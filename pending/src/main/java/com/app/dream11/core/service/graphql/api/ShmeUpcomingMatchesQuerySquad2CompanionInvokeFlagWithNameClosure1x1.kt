package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object ShmeUpcomingMatchesQuerySquad2CompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ObjectReader, ShmeUpcomingMatchesQuery.FlagWithName2?> {
    /**
     * Each list element is read as an object via the FlagWithName2 parser.
     */
    override fun invoke(reader: ResponseReader.ObjectReader) = reader.readObject(Squad2FlagWithNameParser)
}

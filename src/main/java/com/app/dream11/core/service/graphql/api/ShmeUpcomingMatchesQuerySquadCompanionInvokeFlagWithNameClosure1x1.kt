/*
 * Reads one list item as a FlagWithName, passing the item's nested object reader on to
 * SquadFlagWithNameParser.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySquadCompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.FlagWithName> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(SquadFlagWithNameParser)
}

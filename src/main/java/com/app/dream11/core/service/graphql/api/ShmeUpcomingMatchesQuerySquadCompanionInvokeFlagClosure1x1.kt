/*
 * Reads one list item as a Flag by passing the item's nested object reader to SquadFlagParser.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySquadCompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Flag> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(SquadFlagParser)
}

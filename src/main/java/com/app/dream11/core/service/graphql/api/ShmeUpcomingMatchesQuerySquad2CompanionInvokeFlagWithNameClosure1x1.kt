/*
 * Reads one list item as a FlagWithName2, passing the item's nested object reader on to
 * Squad2FlagWithNameParser.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySquad2CompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.FlagWithName2> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(Squad2FlagWithNameParser)
}

/*
 * Reads one list item as a Flag2 by passing the item's nested object reader to Squad2FlagParser.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySquad2CompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Flag2> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(Squad2FlagParser)
}

/*
 * Reads one list item as a FlagWithName1, passing the item's nested object reader on to
 * Squad1FlagWithNameParser.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySquad1CompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.FlagWithName1> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(Squad1FlagWithNameParser)
}

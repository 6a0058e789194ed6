/*
 * Reads one list item as a Flag1 by passing the item's nested object reader to Squad1FlagParser.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySquad1CompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Flag1> {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(Squad1FlagParser)
}

/*
 * Builds a FlagWithName from a nested object's reader by delegating to the FlagWithName
 * companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameParser : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FlagWithName> {
    override fun invoke(reader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName.invoke(reader)
}

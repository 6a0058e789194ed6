/*
 * Builds a FlagWithName2 from a nested object's reader by delegating to the FlagWithName2
 * companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2FlagWithNameParser : Function1<ResponseReader,
        ShmeUpcomingMatchesQuery.FlagWithName2> {
    override fun invoke(reader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName2.invoke(reader)
}

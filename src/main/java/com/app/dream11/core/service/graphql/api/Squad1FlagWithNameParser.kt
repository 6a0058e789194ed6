/*
 * Builds a FlagWithName1 from a nested object's reader by delegating to the FlagWithName1
 * companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1FlagWithNameParser : Function1<ResponseReader,
        ShmeUpcomingMatchesQuery.FlagWithName1> {
    override fun invoke(reader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName1.invoke(reader)
}

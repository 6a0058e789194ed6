/*
 * Builds a Flag from a nested object's reader by delegating to the Flag companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagParser : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag> {
    override fun invoke(reader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag.invoke(reader)
}

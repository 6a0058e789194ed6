/*
 * Builds a Flag2 from a nested object's reader by delegating to the Flag2 companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2FlagParser : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag2> {
    override fun invoke(reader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag2.invoke(reader)
}

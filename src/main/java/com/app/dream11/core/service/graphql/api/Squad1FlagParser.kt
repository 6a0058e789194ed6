/*
 * Builds a Flag1 from a nested object's reader by delegating to the Flag1 companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1FlagParser : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag1> {
    override fun invoke(reader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag1.invoke(reader)
}

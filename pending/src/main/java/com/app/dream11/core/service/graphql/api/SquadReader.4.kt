/*
 * Exposes the companion invoke of Squad as a singleton Function1, so a ResponseReader-to-Squad
 * conversion can be passed around as a value.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad {
        return ShmeUpcomingMatchesQuery.Squad.invoke(reader)
    }
}

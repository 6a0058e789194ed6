/*
 * Forwards a ResponseReader to GRecentPerformance.Squad.invoke and returns the Squad it builds.
 * The squads list reader passes this object to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : Function1<ResponseReader, com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Squad> {
    override fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Squad = GRecentPerformance.Squad.invoke(reader)
}

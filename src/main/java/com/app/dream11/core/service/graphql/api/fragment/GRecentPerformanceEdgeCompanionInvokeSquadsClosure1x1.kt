/*
 * Reads one element of a squads list by reading the item as an object through SquadReader. The
 * result is cast to a non-null Squad, so a null element throws instead of being skipped.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentPerformanceEdgeCompanionInvokeSquadsClosure1x1 : Function1<ResponseReader.ListItemReader, GRecentPerformance.Squad> {
    override fun invoke(reader: ResponseReader.ListItemReader):
            com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Squad =
        reader.readObject(SquadReader) as com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Squad
}

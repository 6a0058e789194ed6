/*
 * Reads one element of a flag list by reading the item as an object through FlagReader. The result
 * is cast to a non-null Flag, so a null element throws rather than yielding null.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentPerformanceSquadCompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, GRecentPerformance.Flag> {
    override fun invoke(reader: ResponseReader.ListItemReader):
            com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Flag =
        reader.readObject(FlagReader) as com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Flag
}

/*
 * Reads one element of an edges list by reading the item as an object through EdgeReader. The
 * result is cast to a non-null Edge, so a null element throws instead of returning null.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentPerformanceCompanionInvokeEdgesClosure1x1 : Function1<ResponseReader.ListItemReader, GRecentPerformance.Edge> {
    override fun invoke(reader: ResponseReader.ListItemReader):
            com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Edge =
        reader.readObject(EdgeReader) as com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Edge
}

package com.app.dream11.core.service.graphql.api.fragment

import common.ResponseReader

/**
 * Reads one element of the edges list: opens the nested object and parses it with EdgeReader,
 * casting the result to Edge.
 */
internal object GRecentPerformanceCompanionInvokeEdgesClosure1x1 : Function1<ResponseReader.ObjectReader, GRecentPerformance.Edge> {
    override fun invoke(reader: ResponseReader.ObjectReader):
            com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Edge =
        reader.read(EdgeReader) as com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Edge
}

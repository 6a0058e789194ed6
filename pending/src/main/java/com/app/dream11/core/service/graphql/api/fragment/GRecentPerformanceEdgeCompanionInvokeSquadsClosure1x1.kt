package com.app.dream11.core.service.graphql.api.fragment

import common.ResponseReader

/**
 * Reads one element of the squads list by opening the nested object with SquadReader and casting
 * to Squad.
 */
internal object GRecentPerformanceEdgeCompanionInvokeSquadsClosure1x1 : Function1<ResponseReader.ObjectReader, GRecentPerformance.Squad> {
    override fun invoke(reader: ResponseReader.ObjectReader):
            com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Squad =
        reader.read(SquadReader) as com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Squad
}

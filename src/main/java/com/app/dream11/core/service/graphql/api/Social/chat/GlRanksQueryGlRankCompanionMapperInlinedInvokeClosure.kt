package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts GlRank.invoke to the ResponseFieldMapper interface; the result type is nullable.
 */
class GlRanksQueryGlRankCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GlRanksQuery.GlRank> {
    override fun map(responseReader: ResponseReader): GlRanksQuery.GlRank =
        GlRanksQuery.GlRank.invoke(responseReader)
}

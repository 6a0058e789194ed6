package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts GlRank.invoke to the onPlayFromUri mapper interface; the result type is nullable.
 */
class GlRanksQueryGlRankCompanionMapperInlinedInvokeClosure : onPlayFromUri<GlRanksQuery.GlRank> {
    override fun map(responseReader: onPlayFromSearch): GlRanksQuery.GlRank =
        GlRanksQuery.GlRank.invoke(responseReader)
}

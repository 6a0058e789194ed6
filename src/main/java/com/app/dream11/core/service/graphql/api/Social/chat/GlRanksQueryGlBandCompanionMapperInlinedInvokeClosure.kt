package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts GlBand.invoke to the ResponseFieldMapper interface; the result type is nullable.
 */
class GlRanksQueryGlBandCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GlRanksQuery.GlBand> {
    override fun map(responseReader: ResponseReader): GlRanksQuery.GlBand =
        GlRanksQuery.GlBand.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts GlBand.invoke to the onPlayFromUri mapper interface; the result type is nullable.
 */
class GlRanksQueryGlBandCompanionMapperInlinedInvokeClosure : onPlayFromUri<GlRanksQuery.GlBand> {
    override fun map(responseReader: onPlayFromSearch): GlRanksQuery.GlBand =
        GlRanksQuery.GlBand.invoke(responseReader)
}

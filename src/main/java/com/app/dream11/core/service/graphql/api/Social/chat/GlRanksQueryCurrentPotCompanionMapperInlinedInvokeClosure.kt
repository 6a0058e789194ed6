package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts CurrentPot.invoke to the ResponseFieldMapper interface; the result type is nullable.
 */
class GlRanksQueryCurrentPotCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GlRanksQuery.CurrentPot> {
    override fun map(responseReader: ResponseReader): GlRanksQuery.CurrentPot =
        GlRanksQuery.CurrentPot.invoke(responseReader)
}

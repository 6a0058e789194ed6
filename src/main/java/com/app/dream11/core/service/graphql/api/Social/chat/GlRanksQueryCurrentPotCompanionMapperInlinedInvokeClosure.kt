package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts CurrentPot.invoke to the onPlayFromUri mapper interface; the result type is nullable.
 */
class GlRanksQueryCurrentPotCompanionMapperInlinedInvokeClosure : onPlayFromUri<GlRanksQuery.CurrentPot> {
    override fun map(responseReader: onPlayFromSearch): GlRanksQuery.CurrentPot =
        GlRanksQuery.CurrentPot.invoke(responseReader)
}

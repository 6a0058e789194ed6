package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts GlPotAmountInfo.invoke to the onPlayFromUri mapper interface.
 */
class GlRanksQueryGlPotAmountInfoCompanionMapperInlinedInvokeClosure : onPlayFromUri<GlRanksQuery.GlPotAmountInfo> {
    override fun map(responseReader: onPlayFromSearch): GlRanksQuery.GlPotAmountInfo =
        GlRanksQuery.GlPotAmountInfo.invoke(responseReader)
}

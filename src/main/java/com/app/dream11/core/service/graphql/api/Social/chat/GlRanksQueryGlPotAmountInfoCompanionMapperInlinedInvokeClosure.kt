/*
 * Each map call builds a GlPotAmountInfo from the given reader through GlPotAmountInfo.invoke; the
 * class has no fields, so one instance can serve many calls.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts GlPotAmountInfo.invoke to the ResponseFieldMapper interface.
 */
class GlRanksQueryGlPotAmountInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GlRanksQuery.GlPotAmountInfo> {
    override fun map(responseReader: ResponseReader): GlRanksQuery.GlPotAmountInfo =
        GlRanksQuery.GlPotAmountInfo.invoke(responseReader)
}

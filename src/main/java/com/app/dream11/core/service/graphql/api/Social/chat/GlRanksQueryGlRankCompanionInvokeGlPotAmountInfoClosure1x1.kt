package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * A stateless reader for the nested GlPotAmountInfo object inside GlRank.
 */
internal object GlRanksQueryGlRankCompanionInvokeGlPotAmountInfoClosure1x1 : Function1<onPlayFromSearch, GlRanksQuery.GlPotAmountInfo> {
    override fun invoke(reader: onPlayFromSearch): GlRanksQuery.GlPotAmountInfo = GlRanksQuery.GlPotAmountInfo.invoke(reader)
}

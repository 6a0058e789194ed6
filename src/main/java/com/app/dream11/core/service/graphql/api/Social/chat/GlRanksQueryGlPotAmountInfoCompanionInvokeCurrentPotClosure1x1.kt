package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * A stateless reader for the nested CurrentPot object inside GlPotAmountInfo.
 */
internal object GlRanksQueryGlPotAmountInfoCompanionInvokeCurrentPotClosure1x1 : Function1<onPlayFromSearch, GlRanksQuery.CurrentPot> {
    override fun invoke(reader: onPlayFromSearch): GlRanksQuery.CurrentPot = GlRanksQuery.CurrentPot.invoke(reader)
}

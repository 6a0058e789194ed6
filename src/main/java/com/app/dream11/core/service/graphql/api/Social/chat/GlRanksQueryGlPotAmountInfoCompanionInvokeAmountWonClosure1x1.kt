package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * A stateless reader for the nested AmountWon object inside GlPotAmountInfo.
 */
internal object GlRanksQueryGlPotAmountInfoCompanionInvokeAmountWonClosure1x1 : Function1<onPlayFromSearch, GlRanksQuery.AmountWon> {
    override fun invoke(reader: onPlayFromSearch): GlRanksQuery.AmountWon = GlRanksQuery.AmountWon.invoke(reader)
}

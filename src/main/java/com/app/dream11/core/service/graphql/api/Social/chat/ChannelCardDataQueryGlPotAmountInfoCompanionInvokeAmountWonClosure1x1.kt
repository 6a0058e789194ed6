/*
 * Wraps AmountWon.invoke as a (ResponseReader) -> AmountWon function value, with one shared
 * instance because it is declared as an object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested amountWon object of GlPotAmountInfo.
internal object ChannelCardDataQueryGlPotAmountInfoCompanionInvokeAmountWonClosure1x1 : (ResponseReader) -> ChannelCardDataQuery.AmountWon {
    override fun invoke(reader: ResponseReader): ChannelCardDataQuery.AmountWon {
        // Adds no logic and hands the reader straight to AmountWon.invoke.
        return ChannelCardDataQuery.AmountWon.invoke(reader)
    }
}

/*
 * Wraps CurrentPot.invoke as a (ResponseReader) -> CurrentPot function value, with one shared
 * instance because it is declared as an object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested currentPot object of GlPotAmountInfo.
internal object ChannelCardDataQueryGlPotAmountInfoCompanionInvokeCurrentPotClosure1x1 : (ResponseReader) -> ChannelCardDataQuery.CurrentPot {
    override fun invoke(reader: ResponseReader): ChannelCardDataQuery.CurrentPot {
        // Adds no logic and hands the reader it receives straight to CurrentPot.invoke.
        return ChannelCardDataQuery.CurrentPot.invoke(reader)
    }
}

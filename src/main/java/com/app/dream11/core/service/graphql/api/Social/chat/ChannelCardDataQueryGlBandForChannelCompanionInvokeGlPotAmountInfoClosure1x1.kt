/*
 * Wraps GlPotAmountInfo.invoke as a (ResponseReader) -> GlPotAmountInfo function value, with one
 * shared instance because it is declared as an object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested glPotAmountInfo object of GlBandForChannel.
internal object ChannelCardDataQueryGlBandForChannelCompanionInvokeGlPotAmountInfoClosure1x1 : (ResponseReader) -> ChannelCardDataQuery.GlPotAmountInfo {
    override fun invoke(reader: ResponseReader): ChannelCardDataQuery.GlPotAmountInfo {
        // Adds no logic and hands the reader it receives straight to GlPotAmountInfo.invoke.
        return ChannelCardDataQuery.GlPotAmountInfo.invoke(reader)
    }
}

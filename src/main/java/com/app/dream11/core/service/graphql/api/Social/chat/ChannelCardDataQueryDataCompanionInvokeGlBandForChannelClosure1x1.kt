/*
 * Wraps GlBandForChannel.invoke as a (ResponseReader) -> GlBandForChannel function value, with one
 * shared instance because it is declared as an object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested glBandForChannel object of Data.
internal object ChannelCardDataQueryDataCompanionInvokeGlBandForChannelClosure1x1 : (ResponseReader) -> ChannelCardDataQuery.GlBandForChannel {
    override fun invoke(reader: ResponseReader): ChannelCardDataQuery.GlBandForChannel {
        // Adds no logic and hands the reader it receives straight to GlBandForChannel.invoke.
        return ChannelCardDataQuery.GlBandForChannel.invoke(reader)
    }
}

/*
 * Wraps ChannelInfo.invoke as a (ResponseReader) -> ChannelInfo function value, with one shared
 * instance because it is declared as an object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested channelInfo object of StartChat.
internal object ChannelAndConnectionInfoQueryStartChatCompanionInvokeChannelInfoClosure1x1 : (ResponseReader) -> ChannelAndConnectionInfoQuery.ChannelInfo {
    override fun invoke(reader: ResponseReader): ChannelAndConnectionInfoQuery.ChannelInfo {
        // Adds no logic: the reader it receives goes straight to ChannelInfo.invoke.
        return ChannelAndConnectionInfoQuery.ChannelInfo.invoke(reader)
    }
}

/*
 * Adapts StartChat's companion invoke to Apollo's ResponseFieldMapper, so a StartChat can be
 * requested through the library's mapper interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps a response reader to a StartChat object.
class ChannelAndConnectionInfoQueryStartChatCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ChannelAndConnectionInfoQuery.StartChat> {
    override fun map(responseReader: ResponseReader): ChannelAndConnectionInfoQuery.StartChat {
        // Passes the reader through unchanged, so parsing of StartChat fields is done entirely in
        // StartChat.invoke.
        return ChannelAndConnectionInfoQuery.StartChat.invoke(responseReader)
    }
}

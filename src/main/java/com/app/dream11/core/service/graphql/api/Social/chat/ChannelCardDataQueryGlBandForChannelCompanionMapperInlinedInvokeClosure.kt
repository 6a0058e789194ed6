/*
 * Adapts GlBandForChannel's companion invoke to Apollo's ResponseFieldMapper, so this object can
 * be built through the library's mapper interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps a response reader to a GlBandForChannel object.
class ChannelCardDataQueryGlBandForChannelCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ChannelCardDataQuery.GlBandForChannel> {
    override fun map(responseReader: ResponseReader): ChannelCardDataQuery.GlBandForChannel {
        // Passes the reader through unchanged, so changes to how GlBandForChannel fields are read
        // belong in GlBandForChannel.invoke.
        return ChannelCardDataQuery.GlBandForChannel.invoke(responseReader)
    }
}

/*
 * Lets Apollo build a ChannelCardDataQuery.CurrentPot through the ResponseFieldMapper interface by
 * delegating to the companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps a response reader to a CurrentPot object.
class ChannelCardDataQueryCurrentPotCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ChannelCardDataQuery.CurrentPot> {
    override fun map(responseReader: ResponseReader): ChannelCardDataQuery.CurrentPot {
        // Passes the same reader unchanged, so any change to how CurrentPot fields are read
        // belongs in CurrentPot.invoke.
        return ChannelCardDataQuery.CurrentPot.invoke(responseReader)
    }
}

package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseDataMapper
import com.apollographql.apollo.api.internal.ResponseReader as ResponseDataReader

// Maps a response reader to a CurrentPot object.
class ChannelCardDataQueryCurrentPotCompanionMapperInlinedInvokeClosure : ResponseDataMapper<ChannelCardDataQuery.CurrentPot> {
    /**
     * Delegates to the CurrentPot factory; the reader must point at a currentPot object.
     */
    override fun map(responseReader: ResponseDataReader): ChannelCardDataQuery.CurrentPot {
        return ChannelCardDataQuery.CurrentPot.invoke(responseReader)
    }
}

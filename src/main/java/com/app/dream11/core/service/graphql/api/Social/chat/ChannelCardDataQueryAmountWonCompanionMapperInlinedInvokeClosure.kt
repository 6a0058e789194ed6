/*
 * Lets Apollo build a ChannelCardDataQuery.AmountWon through the ResponseFieldMapper interface by
 * delegating to the companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps a response reader to an AmountWon object.
class ChannelCardDataQueryAmountWonCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ChannelCardDataQuery.AmountWon> {
    override fun map(responseReader: ResponseReader): ChannelCardDataQuery.AmountWon {
        // Passes the same reader unchanged, so any change to how AmountWon fields are read belongs
        // in AmountWon.invoke.
        return ChannelCardDataQuery.AmountWon.invoke(responseReader)
    }
}

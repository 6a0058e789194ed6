package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseDataMapper
import com.apollographql.apollo.api.internal.ResponseReader as ResponseDataReader

// Maps a response reader to an AmountWon object.
class ChannelCardDataQueryAmountWonCompanionMapperInlinedInvokeClosure : ResponseDataMapper<ChannelCardDataQuery.AmountWon> {
    /**
     * Delegates to the AmountWon factory; the reader must point at an amountWon object.
     */
    override fun map(responseReader: ResponseDataReader): ChannelCardDataQuery.AmountWon {
        return ChannelCardDataQuery.AmountWon.invoke(responseReader)
    }
}

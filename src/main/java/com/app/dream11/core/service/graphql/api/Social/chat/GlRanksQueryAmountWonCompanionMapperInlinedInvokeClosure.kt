package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts AmountWon.invoke to the onPlayFromUri mapper interface; the result type is nullable.
 */
class GlRanksQueryAmountWonCompanionMapperInlinedInvokeClosure : onPlayFromUri<GlRanksQuery.AmountWon> {
    override fun map(responseReader: onPlayFromSearch): GlRanksQuery.AmountWon =
        GlRanksQuery.AmountWon.invoke(responseReader)
}

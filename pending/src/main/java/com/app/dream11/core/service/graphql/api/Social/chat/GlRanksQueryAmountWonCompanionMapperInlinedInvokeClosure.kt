package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts AmountWon.invoke to the onPlayFromUri mapper interface; the result type is nullable.
 */
class GlRanksQueryAmountWonCompanionMapperInlinedInvokeClosure : onPlayFromUri<GlRanksQuery.AmountWon?> {
    override fun map(responseReader: onPlayFromSearch): GlRanksQuery.AmountWon? =
        GlRanksQuery.AmountWon.invoke(responseReader)
}

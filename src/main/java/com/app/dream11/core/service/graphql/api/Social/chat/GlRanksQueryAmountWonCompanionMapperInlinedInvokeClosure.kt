package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts AmountWon.invoke to the ResponseFieldMapper interface; the result type is nullable.
 */
class GlRanksQueryAmountWonCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GlRanksQuery.AmountWon> {
    override fun map(responseReader: ResponseReader): GlRanksQuery.AmountWon =
        GlRanksQuery.AmountWon.invoke(responseReader)
}

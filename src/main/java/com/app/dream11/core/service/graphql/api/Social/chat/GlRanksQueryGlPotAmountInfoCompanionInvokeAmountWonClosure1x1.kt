/*
 * Stateless function object that builds an AmountWon from a ResponseReader by passing it straight
 * to AmountWon.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlRanksQueryGlPotAmountInfoCompanionInvokeAmountWonClosure1x1 : Function1<ResponseReader, GlRanksQuery.AmountWon> {
    override fun invoke(reader: ResponseReader): GlRanksQuery.AmountWon = GlRanksQuery.AmountWon.invoke(reader)
}

/*
 * Builds a CurrentPot from a ResponseReader via CurrentPot.invoke, as a Function1 rather than the
 * ResponseFieldMapper form.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlRanksQueryGlPotAmountInfoCompanionInvokeCurrentPotClosure1x1 : Function1<ResponseReader, GlRanksQuery.CurrentPot> {
    override fun invoke(reader: ResponseReader): GlRanksQuery.CurrentPot = GlRanksQuery.CurrentPot.invoke(reader)
}

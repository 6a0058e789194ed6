/*
 * Stateless function object that reads a GlPotAmountInfo from a ResponseReader by delegating to
 * GlPotAmountInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlRanksQueryGlRankCompanionInvokeGlPotAmountInfoClosure1x1 : Function1<ResponseReader, GlRanksQuery.GlPotAmountInfo> {
    override fun invoke(reader: ResponseReader): GlRanksQuery.GlPotAmountInfo = GlRanksQuery.GlPotAmountInfo.invoke(reader)
}

/*
 * Builds a GlRank from a ResponseReader via GlRank.invoke; the GlRanks list reader uses it for
 * each item.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlRankReader : Function1<ResponseReader, GlRanksQuery.GlRank> {
    override fun invoke(reader: ResponseReader): GlRanksQuery.GlRank = GlRanksQuery.GlRank.invoke(reader)
}

package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * A shared stateless reader, so every list entry is built by GlRank.invoke.
 */
internal object GlRankReader : Function1<onPlayFromSearch, GlRanksQuery.GlRank> {
    override fun invoke(reader: onPlayFromSearch): GlRanksQuery.GlRank = GlRanksQuery.GlRank.invoke(reader)
}

package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Turns each list entry into a GlRank by passing GlRankReader to the entry's nested object read.
 */
internal object GlRanksQueryGlBandCompanionInvokeGlRanksClosure1x1 : Function1<ResponseReader.ListItemReader, GlRanksQuery.GlRank> {
    // Reads each list item as a nested GlRank object
    override fun invoke(reader: ResponseReader.ListItemReader): GlRanksQuery.GlRank = reader.readObject(GlRankReader)
}

package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPlayFromSearch

/**
 * Turns each list entry into a GlRank by passing GlRankReader to the entry's nested object read.
 */
internal object GlRanksQueryGlBandCompanionInvokeGlRanksClosure1x1 : Function1<onPlayFromSearch.Instrument, GlRanksQuery.GlRank> {
    // Reads each list item as a nested GlRank object
    override fun invoke(reader: onPlayFromSearch.Instrument): GlRanksQuery.GlRank = reader.`$values`(GlRankReader)
}

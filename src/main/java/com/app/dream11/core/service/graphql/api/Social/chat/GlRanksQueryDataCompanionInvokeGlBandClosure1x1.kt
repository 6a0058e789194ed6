package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * A stateless reader that Data uses to build its nested GlBand object.
 */
internal object GlRanksQueryDataCompanionInvokeGlBandClosure1x1 : Function1<onPlayFromSearch, GlRanksQuery.GlBand> {
    override fun invoke(reader: onPlayFromSearch): GlRanksQuery.GlBand = GlRanksQuery.GlBand.invoke(reader)
}

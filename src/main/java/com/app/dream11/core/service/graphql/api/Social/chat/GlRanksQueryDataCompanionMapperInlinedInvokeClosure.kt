package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts Data.invoke so the top-level response can be read through onPlayFromUri.
 */
class GlRanksQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<GlRanksQuery.Data> {
    override fun map(responseReader: onPlayFromSearch): GlRanksQuery.Data =
        GlRanksQuery.Data.invoke(responseReader)
}

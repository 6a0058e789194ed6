package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Maps the whole response to Data, the same way as the Data companion mapper.
 */
class GlRanksQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<GlRanksQuery.Data> {
    override fun map(responseReader: onPlayFromSearch): GlRanksQuery.Data =
        GlRanksQuery.Data.invoke(responseReader)
}

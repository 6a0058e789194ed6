package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts Data.invoke so the top-level response can be read through ResponseFieldMapper.
 */
class GlRanksQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GlRanksQuery.Data> {
    override fun map(responseReader: ResponseReader): GlRanksQuery.Data =
        GlRanksQuery.Data.invoke(responseReader)
}

/*
 * Reads the top-level response into GlRanksQuery.Data via Data.invoke, doing the same work as
 * GlRanksQueryDataCompanionMapperInlinedInvokeClosure.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class GlRanksQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GlRanksQuery.Data> {
    override fun map(responseReader: ResponseReader): GlRanksQuery.Data =
        GlRanksQuery.Data.invoke(responseReader)
}

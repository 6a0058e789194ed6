/*
 * Lets a single Edge be read through the ResponseFieldMapper interface, with map handing the whole
 * reader to BlockListQuery.Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockListQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<BlockListQuery.Edge> {
    override fun map(responseReader: ResponseReader): BlockListQuery.Edge {
        return BlockListQuery.Edge.invoke(responseReader)
    }
}

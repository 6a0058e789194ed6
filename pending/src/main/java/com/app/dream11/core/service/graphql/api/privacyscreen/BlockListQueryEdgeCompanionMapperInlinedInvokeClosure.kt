package com.app.dream11.core.service.graphql.api.privacyscreen

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts BlockListQuery.Edge.invoke to ResponseFieldMapper for parsing a single edge.
 */
class BlockListQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
    override fun map(responseReader: ResponseReader): Any? {
        return BlockListQuery.Edge.invoke(responseReader)
    }
}

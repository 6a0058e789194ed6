package com.app.dream11.core.service.graphql.api.privacyscreen

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Top-level response mapper; it parses the whole response as Data, same as the Data mapper.
 */
class BlockListQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper {
    override fun map(responseReader: ResponseReader): Any? {
        return BlockListQuery.Data.invoke(responseReader)
    }
}

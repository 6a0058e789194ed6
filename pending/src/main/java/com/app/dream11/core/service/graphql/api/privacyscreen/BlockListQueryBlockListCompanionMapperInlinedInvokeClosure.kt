package com.app.dream11.core.service.graphql.api.privacyscreen

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts BlockListQuery.BlockList.invoke to the ResponseFieldMapper interface so the reader can
 * build a BlockList.
 */
class BlockListQueryBlockListCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
    override fun map(responseReader: ResponseReader): Any? {
        return BlockListQuery.BlockList.invoke(responseReader)
    }
}

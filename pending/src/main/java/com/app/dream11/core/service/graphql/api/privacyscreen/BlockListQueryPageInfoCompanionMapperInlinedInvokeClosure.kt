package com.app.dream11.core.service.graphql.api.privacyscreen

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts BlockListQuery.PageInfo.invoke to ResponseFieldMapper for parsing page info.
 */
class BlockListQueryPageInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
    override fun map(responseReader: ResponseReader): Any? {
        return BlockListQuery.PageInfo.invoke(responseReader)
    }
}

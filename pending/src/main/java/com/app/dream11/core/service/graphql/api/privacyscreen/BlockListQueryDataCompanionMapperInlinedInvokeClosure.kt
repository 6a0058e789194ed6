package com.app.dream11.core.service.graphql.api.privacyscreen

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts BlockListQuery.Data.invoke to ResponseFieldMapper for parsing the root data object.
 */
class BlockListQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
    override fun map(responseReader: ResponseReader): Any? {
        return BlockListQuery.Data.invoke(responseReader)
    }
}

/*
 * Adapts BlockList parsing to the ResponseFieldMapper interface: map hands the reader straight to
 * BlockListQuery.BlockList.invoke and returns its result unchanged.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockListQueryBlockListCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<BlockListQuery.BlockList> {
    override fun map(responseReader: ResponseReader): BlockListQuery.BlockList {
        return BlockListQuery.BlockList.invoke(responseReader)
    }
}

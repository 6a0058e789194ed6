/*
 * ResponseFieldMapper for PageInfo: map forwards the reader to BlockListQuery.PageInfo.invoke, so
 * the parsing itself lives there and not here.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockListQueryPageInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<BlockListQuery.PageInfo> {
    override fun map(responseReader: ResponseReader): BlockListQuery.PageInfo {
        return BlockListQuery.PageInfo.invoke(responseReader)
    }
}

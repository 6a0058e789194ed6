/*
 * Function-object form of BlockList parsing that takes a ResponseReader and returns what
 * BlockListQuery.BlockList.invoke builds from it.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockListQueryDataCompanionInvokeBlockListClosure1x1 : (ResponseReader) -> BlockListQuery.BlockList {
    override fun invoke(reader: ResponseReader): BlockListQuery.BlockList {
        return BlockListQuery.BlockList.invoke(reader)
    }
}

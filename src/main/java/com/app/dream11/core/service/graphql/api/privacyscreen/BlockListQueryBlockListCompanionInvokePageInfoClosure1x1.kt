/*
 * Exposes PageInfo parsing as a function object that takes a ResponseReader and delegates entirely
 * to BlockListQuery.PageInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockListQueryBlockListCompanionInvokePageInfoClosure1x1 : (ResponseReader) -> BlockListQuery.PageInfo {
    override fun invoke(reader: ResponseReader): BlockListQuery.PageInfo {
        return BlockListQuery.PageInfo.invoke(reader)
    }
}

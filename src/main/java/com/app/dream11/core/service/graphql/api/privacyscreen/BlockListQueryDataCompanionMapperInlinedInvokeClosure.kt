/*
 * ResponseFieldMapper for the query's root Data: map passes the reader unchanged to
 * BlockListQuery.Data.invoke and returns that result.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockListQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<BlockListQuery.Data> {
    override fun map(responseReader: ResponseReader): BlockListQuery.Data {
        return BlockListQuery.Data.invoke(responseReader)
    }
}

/*
 * A second ResponseFieldMapper that produces BlockListQuery.Data, using the same single delegation
 * to BlockListQuery.Data.invoke as the Data companion mapper.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockListQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<BlockListQuery.Data> {
    override fun map(responseReader: ResponseReader): BlockListQuery.Data {
        return BlockListQuery.Data.invoke(responseReader)
    }
}

package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Same mapping as the Data companion mapper: the response root is read through Data's invoke.
 */
class WatchAlneRenLiveQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
    override fun map(responseReader: ResponseReader) = WatchAlneRenLiveQuery.Data.invoke(responseReader)
}

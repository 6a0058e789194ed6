package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the Data companion's invoke to the ResponseFieldMapper interface, so the whole response
 * root is read by it.
 */
class WatchAlneRenLiveQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
    override fun map(responseReader: ResponseReader) = WatchAlneRenLiveQuery.Data.invoke(responseReader)
}

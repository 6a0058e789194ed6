/*
 * Wraps Data's companion invoke as a ResponseFieldMapper, so each map call returns whatever
 * Data.invoke builds from the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
    override fun map(responseReader: ResponseReader) = WatchAlneRenLiveQuery.Data.invoke(responseReader)
}

/*
 * Another ResponseFieldMapper for the query's Data, doing exactly what the Data companion mapper
 * does: forwarding the reader to Data.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
    override fun map(responseReader: ResponseReader) = WatchAlneRenLiveQuery.Data.invoke(responseReader)
}

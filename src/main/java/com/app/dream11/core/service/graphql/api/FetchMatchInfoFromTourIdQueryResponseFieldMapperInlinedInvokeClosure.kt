/*
 * Wraps the companion invoke of FetchMatchInfoFromTourIdQuery.Data as a ResponseFieldMapper,
 * building the query's top-level result from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FetchMatchInfoFromTourIdQueryResponseFieldMapperInlinedInvokeClosure() : ResponseFieldMapper<FetchMatchInfoFromTourIdQuery.Data> {
    public override fun map(responseReader: ResponseReader): FetchMatchInfoFromTourIdQuery.Data =
        FetchMatchInfoFromTourIdQuery.Data.invoke(responseReader)
}

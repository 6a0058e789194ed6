/*
 * Exposes the Tour companion invoke as a ResponseFieldMapper, so a reader over a tour object maps
 * straight into FetchMatchInfoFromTourIdQuery.Tour.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FetchMatchInfoFromTourIdQueryTourCompanionMapperInlinedInvokeClosure() : ResponseFieldMapper<FetchMatchInfoFromTourIdQuery.Tour> {
    public override fun map(responseReader: ResponseReader): FetchMatchInfoFromTourIdQuery.Tour =
        FetchMatchInfoFromTourIdQuery.Tour.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Root mapper that builds the whole Data result from the response reader, typed as Any.
 */
public class FetchMatchInfoFromTourIdQueryResponseFieldMapperInlinedInvokeClosure() : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        FetchMatchInfoFromTourIdQuery.Data.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper for the Tour object of FetchMatchInfoFromTourIdQuery, returning Any so it fits an untyped
 * mapper slot.
 */
public class FetchMatchInfoFromTourIdQueryTourCompanionMapperInlinedInvokeClosure() : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        FetchMatchInfoFromTourIdQuery.Tour.invoke(responseReader)
}

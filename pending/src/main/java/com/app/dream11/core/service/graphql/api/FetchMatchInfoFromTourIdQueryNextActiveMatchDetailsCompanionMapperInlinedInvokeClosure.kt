package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the NextActiveMatchDetails companion reader to the ResponseFieldMapper interface; the
 * result is typed Any, so callers must cast.
 */
public class FetchMatchInfoFromTourIdQueryNextActiveMatchDetailsCompanionMapperInlinedInvokeClosure() : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion invoke of Tour to the ResponseFieldMapper interface the reader expects.
 */
class ContestShareQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Tour> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Tour? = ContestShareQuery.Tour.invoke(responseReader)
}

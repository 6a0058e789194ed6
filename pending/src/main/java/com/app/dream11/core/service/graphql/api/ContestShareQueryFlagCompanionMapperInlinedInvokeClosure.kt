package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion invoke of Flag to the ResponseFieldMapper interface the reader expects.
 */
class ContestShareQueryFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Flag> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Flag? = ContestShareQuery.Flag.invoke(responseReader)
}

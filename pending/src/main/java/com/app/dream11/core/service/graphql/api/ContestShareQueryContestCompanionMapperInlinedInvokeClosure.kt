package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion invoke of Contest to the ResponseFieldMapper interface the reader expects.
 */
class ContestShareQueryContestCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Contest> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Contest? = ContestShareQuery.Contest.invoke(responseReader)
}

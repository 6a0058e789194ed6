package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion invoke of Squad to the ResponseFieldMapper interface the reader expects.
 */
class ContestShareQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Squad> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Squad? = ContestShareQuery.Squad.invoke(responseReader)
}

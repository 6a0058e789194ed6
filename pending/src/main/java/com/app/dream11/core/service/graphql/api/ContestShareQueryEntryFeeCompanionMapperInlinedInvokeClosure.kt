package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion invoke of EntryFee to the ResponseFieldMapper interface the reader expects.
 */
class ContestShareQueryEntryFeeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.EntryFee> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.EntryFee? = ContestShareQuery.EntryFee.invoke(responseReader)
}

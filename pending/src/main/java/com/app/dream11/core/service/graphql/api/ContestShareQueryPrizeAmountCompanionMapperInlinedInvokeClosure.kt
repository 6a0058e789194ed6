package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts PrizeAmount's companion invoke to the ResponseFieldMapper interface the reader expects,
 * like the others.
 */
class ContestShareQueryPrizeAmountCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.PrizeAmount> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.PrizeAmount? = ContestShareQuery.PrizeAmount.invoke(responseReader)
}

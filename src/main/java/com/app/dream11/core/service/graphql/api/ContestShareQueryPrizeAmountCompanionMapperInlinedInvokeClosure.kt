/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.PrizeAmount's companion invoke and returns the PrizeAmount it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryPrizeAmountCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.PrizeAmount> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.PrizeAmount = ContestShareQuery.PrizeAmount.invoke(responseReader)
}

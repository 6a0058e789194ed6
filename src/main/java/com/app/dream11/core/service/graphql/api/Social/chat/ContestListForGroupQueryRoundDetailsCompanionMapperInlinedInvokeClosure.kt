/*
 * ResponseFieldMapper for ContestListForGroupQuery.RoundDetails; map forwards the reader to the
 * RoundDetails companion invoke and returns the result unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryRoundDetailsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.RoundDetails> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.RoundDetails {
    return ContestListForGroupQuery.RoundDetails.invoke(responseReader)
  }
}

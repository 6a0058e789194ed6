/*
 * ResponseFieldMapper for ContestListForGroupQuery.SquadSecond; map forwards the reader to the
 * SquadSecond companion invoke and returns the result unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQuerySquadSecondCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.SquadSecond> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadSecond {
    return ContestListForGroupQuery.SquadSecond.invoke(responseReader)
  }
}

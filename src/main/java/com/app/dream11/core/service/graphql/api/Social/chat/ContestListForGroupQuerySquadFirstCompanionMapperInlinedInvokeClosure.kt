/*
 * ResponseFieldMapper for ContestListForGroupQuery.SquadFirst; map forwards the reader to the
 * SquadFirst companion invoke and returns the result unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQuerySquadFirstCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.SquadFirst> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadFirst {
    return ContestListForGroupQuery.SquadFirst.invoke(responseReader)
  }
}

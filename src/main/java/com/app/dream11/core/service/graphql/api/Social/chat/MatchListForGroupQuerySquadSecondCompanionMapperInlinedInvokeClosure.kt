/*
 * Wraps SquadSecond's companion invoke in an Apollo ResponseFieldMapper, so nested SquadSecond
 * objects can be parsed through the library's mapper-based reading calls.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchListForGroupQuerySquadSecondCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchListForGroupQuery.SquadSecond> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadSecond {
    return MatchListForGroupQuery.SquadSecond.invoke(responseReader)
  }
}

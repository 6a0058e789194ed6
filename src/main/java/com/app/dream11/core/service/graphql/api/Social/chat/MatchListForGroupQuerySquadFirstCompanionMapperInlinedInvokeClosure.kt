/*
 * Wraps SquadFirst's companion invoke in an Apollo ResponseFieldMapper, so nested SquadFirst
 * objects can be parsed through the library's mapper-based reading calls.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchListForGroupQuerySquadFirstCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchListForGroupQuery.SquadFirst> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadFirst {
    return MatchListForGroupQuery.SquadFirst.invoke(responseReader)
  }
}

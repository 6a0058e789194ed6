package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Round
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseFieldMapper wrapper that lets a Round be parsed wherever a mapper object is expected.
 */
class JoinWithInviteCodeQueryRoundCompanionMapperInlinedInvokeClosure() : ResponseFieldMapper<Round> {
  override fun map(reader: ResponseReader): Round = Round.invoke(reader)
}

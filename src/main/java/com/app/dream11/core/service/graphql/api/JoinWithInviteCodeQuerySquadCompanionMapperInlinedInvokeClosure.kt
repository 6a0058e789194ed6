package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Squad
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseFieldMapper wrapper that lets a Squad be parsed wherever a mapper object is expected.
 */
class JoinWithInviteCodeQuerySquadCompanionMapperInlinedInvokeClosure() : ResponseFieldMapper<Squad> {
  override fun map(reader: ResponseReader): Squad = Squad.invoke(reader)
}

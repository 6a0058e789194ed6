package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Squad
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader

/**
 * FieldMapper wrapper that lets a Squad be parsed wherever a mapper object is expected.
 */
class JoinWithInviteCodeQuerySquadCompanionMapperInlinedInvokeClosure() : FieldMapper<Squad> {
  override fun map(reader: FieldReader): Squad = Squad.invoke(reader)
}

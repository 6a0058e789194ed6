package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Round
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader

/**
 * FieldMapper wrapper that lets a Round be parsed wherever a mapper object is expected.
 */
class JoinWithInviteCodeQueryRoundCompanionMapperInlinedInvokeClosure() : FieldMapper<Round> {
  override fun map(reader: FieldReader): Round = Round.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Round
import lib.FieldMapper
import lib.FieldReader

/**
 * FieldMapper wrapper that lets a Round be parsed wherever a mapper object is expected.
 */
class JoinWithInviteCodeQueryRoundCompanionMapperInlinedInvokeClosure() : FieldMapper<Round> {
  override fun map(reader: FieldReader): Round = Round.invoke(reader)
}

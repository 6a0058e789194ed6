package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Squad
import lib.FieldMapper
import lib.FieldReader

/**
 * FieldMapper wrapper that lets a Squad be parsed wherever a mapper object is expected.
 */
class JoinWithInviteCodeQuerySquadCompanionMapperInlinedInvokeClosure() : FieldMapper<Squad> {
  override fun map(reader: FieldReader): Squad = Squad.invoke(reader)
}

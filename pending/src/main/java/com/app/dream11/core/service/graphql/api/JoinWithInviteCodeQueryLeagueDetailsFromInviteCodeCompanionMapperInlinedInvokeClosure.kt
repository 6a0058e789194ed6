package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode
import lib.FieldMapper
import lib.FieldReader

/**
 * FieldMapper wrapper so a LeagueDetailsFromInviteCode can be parsed wherever a mapper object is
 * required.
 */
class JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionMapperInlinedInvokeClosure() :
    FieldMapper<LeagueDetailsFromInviteCode> {
  override fun map(reader: FieldReader): LeagueDetailsFromInviteCode =
      LeagueDetailsFromInviteCode.invoke(reader)
}

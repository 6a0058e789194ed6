package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader

/**
 * FieldMapper wrapper so a LeagueDetailsFromInviteCode can be parsed wherever a mapper object is
 * required.
 */
class JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionMapperInlinedInvokeClosure() :
    FieldMapper<LeagueDetailsFromInviteCode> {
  override fun map(reader: FieldReader): LeagueDetailsFromInviteCode =
      LeagueDetailsFromInviteCode.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseFieldMapper wrapper so a LeagueDetailsFromInviteCode can be parsed wherever a mapper object is
 * required.
 */
class JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionMapperInlinedInvokeClosure() :
    ResponseFieldMapper<LeagueDetailsFromInviteCode> {
  override fun map(reader: ResponseReader): LeagueDetailsFromInviteCode =
      LeagueDetailsFromInviteCode.invoke(reader)
}

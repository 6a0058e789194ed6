/*
 * Singleton function value that parses a LeagueDetailsFromInviteCode from a response reader by
 * forwarding straight to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode
import com.apollographql.apollo.api.internal.ResponseReader

internal object JoinWithInviteCodeQueryDataCompanionInvokeLeagueDetailsFromInviteCodeClosure1x1 :
    Function1<ResponseReader, LeagueDetailsFromInviteCode> {
  override fun invoke(reader: ResponseReader): LeagueDetailsFromInviteCode =
      LeagueDetailsFromInviteCode.invoke(reader)
}

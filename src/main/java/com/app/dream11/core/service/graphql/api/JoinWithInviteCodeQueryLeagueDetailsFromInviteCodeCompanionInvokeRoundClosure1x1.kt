/*
 * Singleton function value that builds a Round from a response reader by delegating to Round's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Round
import com.apollographql.apollo.api.internal.ResponseReader

internal object JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionInvokeRoundClosure1x1 :
    Function1<ResponseReader, Round> {
  override fun invoke(reader: ResponseReader): Round = Round.invoke(reader)
}

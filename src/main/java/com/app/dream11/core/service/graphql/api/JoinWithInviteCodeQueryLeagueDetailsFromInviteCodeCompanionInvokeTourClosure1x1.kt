/*
 * Singleton function value that builds a Tour from a response reader by delegating to Tour's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Tour
import com.apollographql.apollo.api.internal.ResponseReader

internal object JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionInvokeTourClosure1x1 :
    Function1<ResponseReader, Tour> {
  override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}

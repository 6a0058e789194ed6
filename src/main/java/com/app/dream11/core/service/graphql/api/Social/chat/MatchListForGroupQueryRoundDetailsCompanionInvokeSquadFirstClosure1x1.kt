/*
 * Exposes SquadFirst's companion parser as a plain function value, so it can be passed wherever a
 * reader-to-object lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryRoundDetailsCompanionInvokeSquadFirstClosure1x1 : Function1<ResponseReader, MatchListForGroupQuery.SquadFirst> {
  override operator fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadFirst =
      MatchListForGroupQuery.SquadFirst.invoke(reader)
}

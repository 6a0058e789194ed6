/*
 * Exposes SquadSecond's companion parser as a plain function value, so it can be passed wherever a
 * reader-to-object lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryRoundDetailsCompanionInvokeSquadSecondClosure1x1 : Function1<ResponseReader, MatchListForGroupQuery.SquadSecond> {
  override operator fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadSecond =
      MatchListForGroupQuery.SquadSecond.invoke(reader)
}

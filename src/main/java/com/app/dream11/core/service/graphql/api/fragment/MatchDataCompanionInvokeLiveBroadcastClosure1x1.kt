/*
 * Stateless singleton function that builds a MatchData.LiveBroadcast from a ResponseReader by
 * passing the reader straight to the companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataCompanionInvokeLiveBroadcastClosure1x1 : Function1<ResponseReader, MatchData.LiveBroadcast> {
  override fun invoke(reader: ResponseReader): MatchData.LiveBroadcast =
      MatchData.LiveBroadcast.invoke(reader)
}

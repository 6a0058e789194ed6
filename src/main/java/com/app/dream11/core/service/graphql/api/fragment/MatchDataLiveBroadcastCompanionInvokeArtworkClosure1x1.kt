/*
 * Reads one list element as a MatchData.Artwork: the item reader opens the element as a nested
 * object and MatchDataLiveBroadcastArtworkReader builds it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataLiveBroadcastCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader.ListItemReader,
    MatchData.Artwork> {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Artwork =
      reader.readObject<MatchData.Artwork>(MatchDataLiveBroadcastArtworkReader)
}

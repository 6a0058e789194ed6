/*
 * Builds one Artwork1 per LiveBroadcast1 list element, without any state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an artwork object.
internal object ShmeUpcomingMatchesQueryLiveBroadcast1CompanionInvokeArtworkClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Artwork1> {
  /**
   * readObject opens the nested object and hands its reader to
   * LiveBroadcast1ArtworkResponseReader, which delegates to Artwork1's companion invoke.
   */
  public override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Artwork1 =  reader.readObject<ShmeUpcomingMatchesQuery.Artwork1>(LiveBroadcast1ArtworkResponseReader)
}

/*
 * Builds a MatchData.Artwork from a ResponseReader;
 * MatchDataLiveBroadcastCompanionInvokeArtworkClosure1x1 passes it as the reader for each nested
 * list object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataLiveBroadcastArtworkReader : Function1<ResponseReader, MatchData.Artwork> {
  override fun invoke(reader: ResponseReader): MatchData.Artwork = MatchData.Artwork.invoke(reader)
}

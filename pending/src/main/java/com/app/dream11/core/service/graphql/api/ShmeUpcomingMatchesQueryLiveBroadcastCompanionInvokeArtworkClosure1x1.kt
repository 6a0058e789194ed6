package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

// Reads one list item as an artwork object.
internal object ShmeUpcomingMatchesQueryLiveBroadcastCompanionInvokeArtworkClosure1x1 : Function1<onPlayFromSearch.Instrument, ShmeUpcomingMatchesQuery.Artwork> {
  /**
   * Each list element is read as a nested object through LiveBroadcastArtworkResponseReader;
   * elements are non-null in the result type.
   */
  public override operator fun invoke(reader: onPlayFromSearch.Instrument): ShmeUpcomingMatchesQuery.Artwork =  reader.`$values`<ShmeUpcomingMatchesQuery.Artwork>(LiveBroadcastArtworkResponseReader)
}

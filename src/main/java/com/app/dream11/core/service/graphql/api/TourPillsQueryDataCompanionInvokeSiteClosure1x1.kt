package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object TourPillsQueryDataCompanionInvokeSiteClosure1x1 : Function1<onPlayFromSearch, TourPillsQuery.Site> {
  /**
   * The declared return type is nullable, but this override always returns a Site built from the
   * reader.
   */
  override fun invoke(reader: onPlayFromSearch): TourPillsQuery.Site = TourPillsQuery.Site.invoke(reader)
}

package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Singleton function turning one reader into an Edge, passed to list readers.
 */
internal object EdgeReader : (onPlayFromSearch) -> GRecommendedProfile.Edge {
  override operator fun invoke(reader: onPlayFromSearch): GRecommendedProfile.Edge =
      GRecommendedProfile.Edge(reader)
}

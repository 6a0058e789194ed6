package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads one list element as an Edge by handing EdgeReader to the element reader.
 */
internal object GRecommendedProfileCompanionInvokeEdgesClosure1x1 : (onPlayFromSearch.ListItemReader) -> GRecommendedProfile.Edge {
  override operator fun invoke(reader: onPlayFromSearch.ListItemReader): GRecommendedProfile.Edge =
      reader.readObject<GRecommendedProfile.Edge> { GRecommendedProfile.Edge.invoke(it) }
}

package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch

/**
 * Reads one list element as an Edge by handing EdgeReader to the element reader.
 */
internal object GRecommendedProfileCompanionInvokeEdgesClosure1x1 : (onPlayFromSearch.Instrument) -> GRecommendedProfile.Edge {
  override operator fun invoke(reader: onPlayFromSearch.Instrument): GRecommendedProfile.Edge =
      reader.`$values`(EdgeReader)
}

package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Stateless mapper; each call builds a new GRecommendedProfile from the given reader.
 */
class GRecommendedProfileCompanionMapperInlinedInvokeClosure : onPlayFromUri<GRecommendedProfile> {
  override fun map(responseReader: onPlayFromSearch): GRecommendedProfile =
      GRecommendedProfile(responseReader)
}

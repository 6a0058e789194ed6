package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Stateless mapper; each call builds a new GRecommendedProfile from the given reader.
 */
class GRecommendedProfileCompanionMapperInlinedInvokeClosure : onPlayFromUri<GRecommendedProfile> {
  override fun map(responseReader: onPlayFromSearch): GRecommendedProfile =
      GRecommendedProfile(responseReader)
}

package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper form of the Edge builder, holding no state, so one instance can be shared.
 */
class GRecommendedProfileEdgeCompanionMapperInlinedInvokeClosure : onPlayFromUri<GRecommendedProfile.Edge> {
  override fun map(responseReader: onPlayFromSearch): GRecommendedProfile.Edge = GRecommendedProfile.Edge(responseReader)
}

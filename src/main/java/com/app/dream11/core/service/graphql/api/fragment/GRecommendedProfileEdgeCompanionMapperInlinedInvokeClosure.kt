/*
 * Exposes Edge parsing as an Apollo ResponseFieldMapper. Each map call constructs a fresh
 * GRecommendedProfile.Edge from the given reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class GRecommendedProfileEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecommendedProfile.Edge> {
  override fun map(responseReader: ResponseReader): GRecommendedProfile.Edge = GRecommendedProfile.Edge(responseReader)
}

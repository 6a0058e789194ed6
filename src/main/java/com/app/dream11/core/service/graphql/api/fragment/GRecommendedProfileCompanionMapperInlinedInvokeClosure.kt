/*
 * Wraps top-level GRecommendedProfile parsing in a ResponseFieldMapper. Each map call builds a new
 * GRecommendedProfile from the supplied reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class GRecommendedProfileCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecommendedProfile> {
  override fun map(responseReader: ResponseReader): GRecommendedProfile =
      GRecommendedProfile(responseReader)
}

/*
 * Exposes ProfilePic parsing as an Apollo ResponseFieldMapper. Each map call builds a new
 * GRecommendedProfile.ProfilePic from the supplied reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class GRecommendedProfileProfilePicCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecommendedProfile.ProfilePic> {
  override fun map(responseReader: ResponseReader): GRecommendedProfile.ProfilePic = GRecommendedProfile.ProfilePic(responseReader)
}

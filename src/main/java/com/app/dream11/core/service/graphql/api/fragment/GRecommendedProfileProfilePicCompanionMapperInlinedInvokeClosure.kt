package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Stateless mapper that builds a ProfilePic from the given reader on every call.
 */
class GRecommendedProfileProfilePicCompanionMapperInlinedInvokeClosure : onPlayFromUri<GRecommendedProfile.ProfilePic> {
  override fun map(responseReader: onPlayFromSearch): GRecommendedProfile.ProfilePic = GRecommendedProfile.ProfilePic(responseReader)
}

package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Stateless mapper that builds an OfficialTick from the given reader on every call.
 */
class GRecommendedProfileOfficialTickCompanionMapperInlinedInvokeClosure : onPlayFromUri<GRecommendedProfile.OfficialTick> {
  override fun map(responseReader: onPlayFromSearch): GRecommendedProfile.OfficialTick = GRecommendedProfile.OfficialTick(responseReader)
}

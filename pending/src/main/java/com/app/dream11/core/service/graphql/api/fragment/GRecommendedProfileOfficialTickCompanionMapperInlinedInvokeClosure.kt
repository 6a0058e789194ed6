package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Stateless mapper that builds an OfficialTick from the given reader on every call.
 */
class GRecommendedProfileOfficialTickCompanionMapperInlinedInvokeClosure : onPlayFromUri<GRecommendedProfile.OfficialTick> {
  override fun map(responseReader: onPlayFromSearch): GRecommendedProfile.OfficialTick = GRecommendedProfile.OfficialTick(responseReader)
}

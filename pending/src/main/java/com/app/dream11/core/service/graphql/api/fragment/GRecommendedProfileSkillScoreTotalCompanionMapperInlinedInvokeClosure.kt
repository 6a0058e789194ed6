package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Stateless mapper that builds a SkillScoreTotal from the given reader on every call.
 */
class GRecommendedProfileSkillScoreTotalCompanionMapperInlinedInvokeClosure : onPlayFromUri<GRecommendedProfile.SkillScoreTotal> {
  override fun map(responseReader: onPlayFromSearch): GRecommendedProfile.SkillScoreTotal = GRecommendedProfile.SkillScoreTotal(responseReader)
}

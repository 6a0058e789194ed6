package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Stateless mapper that builds a SkillScoreTotal from the given reader on every call.
 */
class GRecommendedProfileSkillScoreTotalCompanionMapperInlinedInvokeClosure : onPlayFromUri<GRecommendedProfile.SkillScoreTotal> {
  override fun map(responseReader: onPlayFromSearch): GRecommendedProfile.SkillScoreTotal = GRecommendedProfile.SkillScoreTotal(responseReader)
}

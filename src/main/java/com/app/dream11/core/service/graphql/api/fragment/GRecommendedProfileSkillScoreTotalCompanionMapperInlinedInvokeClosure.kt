/*
 * Exposes SkillScoreTotal parsing as an Apollo ResponseFieldMapper. Each map call builds a new
 * GRecommendedProfile.SkillScoreTotal from the reader it receives.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class GRecommendedProfileSkillScoreTotalCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecommendedProfile.SkillScoreTotal> {
  override fun map(responseReader: ResponseReader): GRecommendedProfile.SkillScoreTotal = GRecommendedProfile.SkillScoreTotal(responseReader)
}

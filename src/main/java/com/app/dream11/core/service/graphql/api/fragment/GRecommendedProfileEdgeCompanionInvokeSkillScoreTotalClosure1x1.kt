package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Builds SkillScoreTotal from a nested object reader rather than from a list element.
 */
internal object GRecommendedProfileEdgeCompanionInvokeSkillScoreTotalClosure1x1 : (onPlayFromSearch) -> GRecommendedProfile.SkillScoreTotal {
  override operator fun invoke(reader: onPlayFromSearch): GRecommendedProfile.SkillScoreTotal = GRecommendedProfile.SkillScoreTotal(reader)
}

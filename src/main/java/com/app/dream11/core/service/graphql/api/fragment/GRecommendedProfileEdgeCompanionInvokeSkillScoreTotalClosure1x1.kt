/*
 * Stateless function object that builds a GRecommendedProfile.SkillScoreTotal from the
 * ResponseReader passed to it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecommendedProfileEdgeCompanionInvokeSkillScoreTotalClosure1x1 : (ResponseReader) -> GRecommendedProfile.SkillScoreTotal {
  override operator fun invoke(reader: ResponseReader): GRecommendedProfile.SkillScoreTotal = GRecommendedProfile.SkillScoreTotal(reader)
}

/*
 * Exposes OfficialTick parsing as an Apollo ResponseFieldMapper. Each map call builds a new
 * GRecommendedProfile.OfficialTick from the given reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class GRecommendedProfileOfficialTickCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecommendedProfile.OfficialTick> {
  override fun map(responseReader: ResponseReader): GRecommendedProfile.OfficialTick = GRecommendedProfile.OfficialTick(responseReader)
}

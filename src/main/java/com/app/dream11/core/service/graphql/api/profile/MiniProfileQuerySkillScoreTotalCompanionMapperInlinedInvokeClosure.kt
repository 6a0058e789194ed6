package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the SkillScoreTotal companion parser to the ResponseFieldMapper interface, adding no
 * logic.
 */
class MiniProfileQuerySkillScoreTotalCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.SkillScoreTotal> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.SkillScoreTotal =
      MiniProfileQuery.SkillScoreTotal.invoke(responseReader)
}

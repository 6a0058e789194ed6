package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the SkillScoreTotal companion parser to the onPlayFromUri mapper interface, adding no
 * logic.
 */
class MiniProfileQuerySkillScoreTotalCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.SkillScoreTotal> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.SkillScoreTotal =
      MiniProfileQuery.SkillScoreTotal.invoke(responseReader)
}

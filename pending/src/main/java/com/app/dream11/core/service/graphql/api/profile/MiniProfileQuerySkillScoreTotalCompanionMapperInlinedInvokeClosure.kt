package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the SkillScoreTotal companion parser to the onPlayFromUri mapper interface, adding no
 * logic.
 */
class MiniProfileQuerySkillScoreTotalCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.SkillScoreTotal =
      MiniProfileQuery.SkillScoreTotal.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the CareerStat companion parser to the onPlayFromUri mapper interface, adding no logic.
 */
class MiniProfileQueryCareerStatCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.invoke(responseReader)
}

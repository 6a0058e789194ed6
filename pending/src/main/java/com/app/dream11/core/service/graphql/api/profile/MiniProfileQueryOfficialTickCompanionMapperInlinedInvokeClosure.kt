package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the OfficialTick companion parser to the onPlayFromUri mapper interface, adding no logic.
 */
class MiniProfileQueryOfficialTickCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.invoke(responseReader)
}

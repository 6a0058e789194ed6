package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the OfficialTick companion parser to the onPlayFromUri mapper interface, adding no logic.
 */
class MiniProfileQueryOfficialTickCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.OfficialTick> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.invoke(responseReader)
}

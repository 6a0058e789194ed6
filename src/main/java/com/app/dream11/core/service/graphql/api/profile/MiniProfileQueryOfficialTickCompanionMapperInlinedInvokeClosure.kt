package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the OfficialTick companion parser to the ResponseFieldMapper interface, adding no logic.
 */
class MiniProfileQueryOfficialTickCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.OfficialTick> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.invoke(responseReader)
}

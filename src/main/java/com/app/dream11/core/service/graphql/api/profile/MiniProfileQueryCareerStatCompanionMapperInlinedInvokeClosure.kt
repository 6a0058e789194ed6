package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the CareerStat companion parser to the onPlayFromUri mapper interface, adding no logic.
 */
class MiniProfileQueryCareerStatCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.CareerStat> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.invoke(responseReader)
}

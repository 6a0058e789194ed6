package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the CareerStat companion parser to the ResponseFieldMapper interface, adding no logic.
 */
class MiniProfileQueryCareerStatCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.CareerStat> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the Data companion parser, the top of the response, to the mapper interface.
 */
class MiniProfileQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.Data =
      MiniProfileQuery.Data.invoke(responseReader)
}

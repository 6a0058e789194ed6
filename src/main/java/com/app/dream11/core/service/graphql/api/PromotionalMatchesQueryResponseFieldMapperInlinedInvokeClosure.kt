package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Top-level mapper that turns the whole response into Data.
 */
class PromotionalMatchesQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<PromotionalMatchesQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}

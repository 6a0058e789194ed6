package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Root mapper for the whole MeQuery response; it reads the same Data object.
 */
class MeQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<MeQuery.Data> {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.Data =
      MeQuery.Data.invoke(responseReader)
}

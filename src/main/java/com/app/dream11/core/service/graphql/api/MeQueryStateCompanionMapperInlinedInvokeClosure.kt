package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that reads a MeQuery.State object through its companion invoke.
 */
class MeQueryStateCompanionMapperInlinedInvokeClosure : onPlayFromUri<MeQuery.State> {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.State =
      MeQuery.State.invoke(responseReader)
}

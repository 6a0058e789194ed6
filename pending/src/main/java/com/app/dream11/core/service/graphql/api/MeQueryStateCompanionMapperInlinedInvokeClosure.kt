package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that reads a MeQuery.State object through its companion invoke.
 */
class MeQueryStateCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.State? =
      MeQuery.State.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that reads a MeQuery.Me object through its companion invoke.
 */
class MeQueryMeCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.Me? =
      MeQuery.Me.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that reads the MeQuery.Data object through its companion invoke.
 */
class MeQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.Data? =
      MeQuery.Data.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Root mapper for the whole MeQuery response; it reads the same Data object.
 */
class MeQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.Data? =
      MeQuery.Data.invoke(responseReader)
}

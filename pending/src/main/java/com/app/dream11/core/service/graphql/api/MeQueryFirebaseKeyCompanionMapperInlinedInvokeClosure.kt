package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that reads a MeQuery.FirebaseKey object through its companion invoke.
 */
class MeQueryFirebaseKeyCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.FirebaseKey? =
      MeQuery.FirebaseKey.invoke(responseReader)
}

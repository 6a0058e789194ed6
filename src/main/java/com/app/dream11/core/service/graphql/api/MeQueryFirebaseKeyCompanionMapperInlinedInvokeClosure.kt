package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that reads a MeQuery.FirebaseKey object through its companion invoke.
 */
class MeQueryFirebaseKeyCompanionMapperInlinedInvokeClosure : onPlayFromUri<MeQuery.FirebaseKey> {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.FirebaseKey =
      MeQuery.FirebaseKey.invoke(responseReader)
}

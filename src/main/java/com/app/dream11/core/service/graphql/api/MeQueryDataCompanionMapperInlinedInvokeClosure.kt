package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that reads the MeQuery.Data object through its companion invoke.
 */
class MeQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<MeQuery.Data> {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.Data =
      MeQuery.Data.invoke(responseReader)
}

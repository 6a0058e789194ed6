package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that reads a MeQuery.Me object through its companion invoke.
 */
class MeQueryMeCompanionMapperInlinedInvokeClosure : onPlayFromUri<MeQuery.Me> {
  public override fun map(responseReader: onPlayFromSearch): MeQuery.Me =
      MeQuery.Me.invoke(responseReader)
}

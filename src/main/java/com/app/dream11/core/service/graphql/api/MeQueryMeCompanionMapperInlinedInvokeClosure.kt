/*
 * Exposes MeQuery.Me.invoke as an Apollo ResponseFieldMapper, so each map call builds one Me from
 * the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MeQueryMeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MeQuery.Me> {
  public override fun map(responseReader: ResponseReader): MeQuery.Me =
      MeQuery.Me.invoke(responseReader)
}

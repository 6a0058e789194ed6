/*
 * Exposes MeQuery.State.invoke as an Apollo ResponseFieldMapper, so each map call builds one State
 * from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MeQueryStateCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MeQuery.State> {
  public override fun map(responseReader: ResponseReader): MeQuery.State =
      MeQuery.State.invoke(responseReader)
}

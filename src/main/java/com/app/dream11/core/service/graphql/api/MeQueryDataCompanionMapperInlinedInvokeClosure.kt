/*
 * Exposes MeQuery.Data.invoke as an Apollo ResponseFieldMapper, so the whole Data result is built
 * from the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MeQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MeQuery.Data> {
  public override fun map(responseReader: ResponseReader): MeQuery.Data =
      MeQuery.Data.invoke(responseReader)
}

/*
 * Builds MeQuery.Data through Data.invoke, the same call made by
 * MeQueryDataCompanionMapperInlinedInvokeClosure, so both mappers give the same result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MeQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<MeQuery.Data> {
  public override fun map(responseReader: ResponseReader): MeQuery.Data =
      MeQuery.Data.invoke(responseReader)
}

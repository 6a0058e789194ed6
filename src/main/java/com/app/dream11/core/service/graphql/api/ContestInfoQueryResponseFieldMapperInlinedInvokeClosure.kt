/*
 * Mapper that turns a ResponseReader into ContestInfoQuery.Data by delegating to Data.invoke, the
 * very same single call that ContestInfoQueryDataCompanionMapperInlinedInvokeClosure makes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ContestInfoQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<ContestInfoQuery.Data> {
  public override fun map(responseReader: ResponseReader): ContestInfoQuery.Data =
      ContestInfoQuery.Data.invoke(responseReader)
}

/*
 * Adapts the Data companion parser to the ResponseFieldMapper interface, so mapping a response
 * reader yields ContestInfoQuery.Data with every read delegated.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ContestInfoQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestInfoQuery.Data> {
  public override fun map(responseReader: ResponseReader): ContestInfoQuery.Data =
      ContestInfoQuery.Data.invoke(responseReader)
}

/*
 * Gives Apollo a ResponseFieldMapper for DepositOption.Aggregator; every map call passes the
 * ResponseReader straight to DepositOption.Aggregator(reader) and returns the new object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositOptionAggregatorCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DepositOption.Aggregator> {
  override fun map(responseReader: ResponseReader) =
      DepositOption.Aggregator(responseReader)
}

/*
 * Wraps the DepositOption.Aggregator reader factory as a singleton function object, so each
 * ResponseReader passed in yields one Aggregator.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositOptionCompanionInvokeAggregatorClosure1x1 : Function1<ResponseReader, DepositOption.Aggregator> {
  override fun invoke(reader: ResponseReader) = DepositOption.Aggregator(reader)
}

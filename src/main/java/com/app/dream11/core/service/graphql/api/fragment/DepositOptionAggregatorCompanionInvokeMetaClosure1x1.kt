/*
 * Wraps the DepositOption.Meta reader factory as a singleton function object, turning each
 * ResponseReader into one Meta.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositOptionAggregatorCompanionInvokeMetaClosure1x1 : Function1<ResponseReader, DepositOption.Meta> {
  override fun invoke(reader: ResponseReader) = DepositOption.Meta(reader)
}

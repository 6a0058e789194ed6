/*
 * Function object turning a ResponseReader into a PaytmOrderMutation.CreatePaytmOrder by passing
 * the reader straight to its constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaytmOrderMutationDataCompanionInvokeCreatePaytmOrderClosure1x1 :
    (ResponseReader) -> PaytmOrderMutation.CreatePaytmOrder {
  override fun invoke(reader: ResponseReader): PaytmOrderMutation.CreatePaytmOrder =
      PaytmOrderMutation.CreatePaytmOrder(reader)
}

/*
 * Function object turning a ResponseReader into a PhonePeOrderMutation.CreatePhonePeOrder by
 * passing the reader straight to its constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PhonePeOrderMutationDataCompanionInvokeCreatePhonePeOrderClosure1x1 :
    (ResponseReader) -> PhonePeOrderMutation.CreatePhonePeOrder {
  override fun invoke(reader: ResponseReader): PhonePeOrderMutation.CreatePhonePeOrder =
      PhonePeOrderMutation.CreatePhonePeOrder(reader)
}

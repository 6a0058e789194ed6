package com.alralin.graphql.api

import o.ResponseReader

/**
 * Builds one CreatePhonePeOrder from the reader positioned on that field.
 */
internal object PhonePeOrderMutationDataCompanionInvokeCreatePhonePeOrderClosure1x1 :
    (ResponseReader) -> PhonePeOrderMutation.CreatePhonePeOrder {
  override fun invoke(reader: ResponseReader): PhonePeOrderMutation.CreatePhonePeOrder =
      PhonePeOrderMutation.CreatePhonePeOrder(reader)
}

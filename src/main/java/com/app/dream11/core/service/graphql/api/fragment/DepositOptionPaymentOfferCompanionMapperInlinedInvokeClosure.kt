/*
 * Gives Apollo a ResponseFieldMapper for DepositOption.PaymentOffer; each map call passes the
 * ResponseReader to DepositOption.PaymentOffer(reader) and returns a new instance.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositOptionPaymentOfferCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DepositOption.PaymentOffer> {
  override fun map(responseReader: ResponseReader) =
      DepositOption.PaymentOffer(responseReader)
}

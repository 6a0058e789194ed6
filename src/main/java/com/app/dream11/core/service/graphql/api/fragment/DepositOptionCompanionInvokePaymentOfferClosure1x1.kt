/*
 * Wraps the DepositOption.PaymentOffer reader factory as a singleton function object, so each
 * ResponseReader yields one PaymentOffer.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositOptionCompanionInvokePaymentOfferClosure1x1 : Function1<ResponseReader, DepositOption.PaymentOffer> {
  override fun invoke(reader: ResponseReader) = DepositOption.PaymentOffer(reader)
}

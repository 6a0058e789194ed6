/*
 * Adapts PaymentResult's invoke(reader) factory into a Function1 that builds a
 * WalletCreateOrderMutation.PaymentResult from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletCreateOrderMutationWalletCreateOrderCompanionInvokePaymentResultClosure1x1 : Function1<ResponseReader, WalletCreateOrderMutation.PaymentResult> {
  override fun invoke(reader: ResponseReader): WalletCreateOrderMutation.PaymentResult =
      WalletCreateOrderMutation.PaymentResult.invoke(reader)
}

package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Shared stateless reader for the nested PaymentResult object inside WalletCreateOrder.
 */
internal object WalletCreateOrderMutationWalletCreateOrderCompanionInvokePaymentResultClosure1x1 : Function1<onPlayFromSearch, WalletCreateOrderMutation.PaymentResult> {
  override fun invoke(reader: onPlayFromSearch): WalletCreateOrderMutation.PaymentResult =
      WalletCreateOrderMutation.PaymentResult.invoke(reader)
}

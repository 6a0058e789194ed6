package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Shared stateless reader for the nested PaymentResult object inside WalletAutoDebit.
 */
internal object WalletAutoDebitMutationWalletAutoDebitCompanionInvokePaymentResultClosure1x1 : Function1<onPlayFromSearch, WalletAutoDebitMutation.PaymentResult> {
  override fun invoke(reader: onPlayFromSearch): WalletAutoDebitMutation.PaymentResult =
      WalletAutoDebitMutation.PaymentResult.invoke(reader)
}

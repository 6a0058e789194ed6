/*
 * Adapts PaymentResult's invoke(reader) factory into a Function1 that builds a
 * WalletAutoDebitMutation.PaymentResult from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletAutoDebitMutationWalletAutoDebitCompanionInvokePaymentResultClosure1x1 : Function1<ResponseReader, WalletAutoDebitMutation.PaymentResult> {
  override fun invoke(reader: ResponseReader): WalletAutoDebitMutation.PaymentResult =
      WalletAutoDebitMutation.PaymentResult.invoke(reader)
}

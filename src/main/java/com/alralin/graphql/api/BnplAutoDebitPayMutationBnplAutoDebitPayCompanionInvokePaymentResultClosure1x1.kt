/*
 * Wraps the PaymentResult reader as a Function1 object, so callers can pass it as a function that
 * parses one PaymentResult.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BnplAutoDebitPayMutationBnplAutoDebitPayCompanionInvokePaymentResultClosure1x1 : Function1<ResponseReader, BnplAutoDebitPayMutation.PaymentResult> {
  override operator fun invoke(reader: ResponseReader): BnplAutoDebitPayMutation.PaymentResult =
      BnplAutoDebitPayMutation.PaymentResult.invoke(reader)
}

/*
 * Adapts AmazonpayOrderMutation.PaymentResult.invoke into one shared Function1 object that reads a
 * PaymentResult from whatever ResponseReader it is handed.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AmazonpayOrderMutationCreateAmazonpayOrderCompanionInvokePaymentResultClosure1x1 : Function1<ResponseReader, AmazonpayOrderMutation.PaymentResult> {
  override operator fun invoke(reader: ResponseReader): AmazonpayOrderMutation.PaymentResult =
      AmazonpayOrderMutation.PaymentResult.invoke(reader)
}

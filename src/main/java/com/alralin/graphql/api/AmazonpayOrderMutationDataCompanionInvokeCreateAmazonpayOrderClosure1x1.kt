/*
 * Wraps AmazonpayOrderMutation.CreateAmazonpayOrder.invoke as a single stateless Function1 object
 * that reads a CreateAmazonpayOrder from the ResponseReader it receives.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AmazonpayOrderMutationDataCompanionInvokeCreateAmazonpayOrderClosure1x1 : Function1<ResponseReader,
    AmazonpayOrderMutation.CreateAmazonpayOrder> {
  override operator fun invoke(reader: ResponseReader): AmazonpayOrderMutation.CreateAmazonpayOrder =
      AmazonpayOrderMutation.CreateAmazonpayOrder.invoke(reader)
}

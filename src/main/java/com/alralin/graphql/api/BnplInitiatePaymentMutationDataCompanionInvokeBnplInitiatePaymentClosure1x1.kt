/*
 * Wraps the BnplInitiatePayment constructor as a function value, so a response reader can build
 * that nested payment object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BnplInitiatePaymentMutationDataCompanionInvokeBnplInitiatePaymentClosure1x1 : Function1<ResponseReader, BnplInitiatePaymentMutation.BnplInitiatePayment> {
  /**
   * No state is kept; each call builds from whichever reader it is given.
   */
  public override fun invoke(reader: ResponseReader): BnplInitiatePaymentMutation.BnplInitiatePayment =
      BnplInitiatePaymentMutation.BnplInitiatePayment(reader)
}

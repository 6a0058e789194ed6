/*
 * Wraps the BnplAutoDebitPay reader as a Function1 object, so callers can pass it as a function
 * that parses that field's object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BnplAutoDebitPayMutationDataCompanionInvokeBnplAutoDebitPayClosure1x1 : Function1<ResponseReader, BnplAutoDebitPayMutation.BnplAutoDebitPay> {
  override operator fun invoke(reader: ResponseReader): BnplAutoDebitPayMutation.BnplAutoDebitPay =
      BnplAutoDebitPayMutation.BnplAutoDebitPay.invoke(reader)
}

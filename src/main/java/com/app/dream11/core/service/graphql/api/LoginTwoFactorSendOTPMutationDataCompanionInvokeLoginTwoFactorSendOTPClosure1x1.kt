/*
 * A plain-function wrapper, shared as one object, that reads LoginTwoFactorSendOTPMutation's
 * LoginTwoFactorSendOTP by passing the reader to its companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LoginTwoFactorSendOTPMutationDataCompanionInvokeLoginTwoFactorSendOTPClosure1x1:
    Function1<ResponseReader, LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP> {
  public override fun invoke(reader: ResponseReader): LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP =
      LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP.invoke(reader)
}

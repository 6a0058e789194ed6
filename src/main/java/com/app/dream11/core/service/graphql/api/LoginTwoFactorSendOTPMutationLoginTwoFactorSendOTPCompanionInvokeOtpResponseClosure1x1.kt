/*
 * A single shared (ResponseReader) -> OtpResponse function for LoginTwoFactorSendOTPMutation. It
 * forwards the reader to OtpResponse's companion invoke unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LoginTwoFactorSendOTPMutationLoginTwoFactorSendOTPCompanionInvokeOtpResponseClosure1x1:
    Function1<ResponseReader, LoginTwoFactorSendOTPMutation.OtpResponse> {
  public override fun invoke(reader: ResponseReader): LoginTwoFactorSendOTPMutation.OtpResponse =
      LoginTwoFactorSendOTPMutation.OtpResponse.invoke(reader)
}

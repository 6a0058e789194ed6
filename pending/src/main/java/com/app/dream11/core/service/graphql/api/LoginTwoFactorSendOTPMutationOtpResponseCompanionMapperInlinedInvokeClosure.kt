package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts this mutation's OtpResponse companion invoke to ResponseMapper, with no extra parsing.
 */
public class LoginTwoFactorSendOTPMutationOtpResponseCompanionMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorSendOTPMutation.OtpResponse> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorSendOTPMutation.OtpResponse =
      LoginTwoFactorSendOTPMutation.OtpResponse.invoke(responseReader)
}

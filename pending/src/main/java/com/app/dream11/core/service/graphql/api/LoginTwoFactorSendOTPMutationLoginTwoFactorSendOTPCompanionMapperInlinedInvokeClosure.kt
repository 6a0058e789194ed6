package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper wrapper delegating to the companion invoke of LoginTwoFactorSendOTP.
 */
public class LoginTwoFactorSendOTPMutationLoginTwoFactorSendOTPCompanionMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP =
      LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP.invoke(responseReader)
}

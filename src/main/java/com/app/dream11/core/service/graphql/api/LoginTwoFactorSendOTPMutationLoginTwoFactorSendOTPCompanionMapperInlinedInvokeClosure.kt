package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseMapper wrapper delegating to the companion invoke of LoginTwoFactorSendOTP.
 */
public class LoginTwoFactorSendOTPMutationLoginTwoFactorSendOTPCompanionMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP =
      LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP.invoke(responseReader)
}

/*
 * Lets the response reader build the nested LoginTwoFactorSendOTP object of
 * LoginTwoFactorSendOTPMutation. The class keeps no state, so the same instance can serve repeated
 * reads.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseFieldMapper wrapper delegating to the companion invoke of LoginTwoFactorSendOTP.
 */
public class LoginTwoFactorSendOTPMutationLoginTwoFactorSendOTPCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP =
      LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper wrapper delegating straight to the companion invoke of this mutation's
 * OtpResponse.
 */
public class LoginTwoFactorCredentialsCheckMutationOtpResponseCompanionMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorCredentialsCheckMutation.OtpResponse> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorCredentialsCheckMutation.OtpResponse =
      LoginTwoFactorCredentialsCheckMutation.OtpResponse.invoke(responseReader)
}

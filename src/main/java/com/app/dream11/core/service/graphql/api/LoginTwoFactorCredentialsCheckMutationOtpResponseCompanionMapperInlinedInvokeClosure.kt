package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseMapper wrapper delegating straight to the companion invoke of this mutation's
 * OtpResponse.
 */
public class LoginTwoFactorCredentialsCheckMutationOtpResponseCompanionMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorCredentialsCheckMutation.OtpResponse> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorCredentialsCheckMutation.OtpResponse =
      LoginTwoFactorCredentialsCheckMutation.OtpResponse.invoke(responseReader)
}

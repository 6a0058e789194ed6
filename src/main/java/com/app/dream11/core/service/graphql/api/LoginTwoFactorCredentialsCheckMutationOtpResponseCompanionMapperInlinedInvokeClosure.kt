/*
 * Lets a response reader that expects a ResponseFieldMapper build
 * LoginTwoFactorCredentialsCheckMutation.OtpResponse. The class holds no state, so one instance
 * can be reused across reads, and any error from invoke passes through unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseFieldMapper wrapper delegating straight to the companion invoke of this mutation's
 * OtpResponse.
 */
public class LoginTwoFactorCredentialsCheckMutationOtpResponseCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.OtpResponse> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorCredentialsCheckMutation.OtpResponse =
      LoginTwoFactorCredentialsCheckMutation.OtpResponse.invoke(responseReader)
}

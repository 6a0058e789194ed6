package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts this mutation's OtpResponse companion invoke to ResponseFieldMapper, with no extra parsing.
 */
public class LoginTwoFactorSendOTPMutationOtpResponseCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<LoginTwoFactorSendOTPMutation.OtpResponse> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorSendOTPMutation.OtpResponse =
      LoginTwoFactorSendOTPMutation.OtpResponse.invoke(responseReader)
}

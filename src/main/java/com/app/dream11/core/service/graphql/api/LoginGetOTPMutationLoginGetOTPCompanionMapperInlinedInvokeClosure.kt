package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the companion invoke of LoginGetOTP to ResponseFieldMapper so the reader can build that nested
 * object.
 */
public class LoginGetOTPMutationLoginGetOTPCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<LoginGetOTPMutation.LoginGetOTP> {
  public override fun map(responseReader: ResponseReader): LoginGetOTPMutation.LoginGetOTP =
      LoginGetOTPMutation.LoginGetOTP.invoke(responseReader)
}

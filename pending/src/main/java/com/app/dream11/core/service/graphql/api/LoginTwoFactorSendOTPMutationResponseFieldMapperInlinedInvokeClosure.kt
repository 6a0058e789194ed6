package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Root mapper for the response: hands the reader to the companion invoke of Data.
 */
public class LoginTwoFactorSendOTPMutationResponseFieldMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorSendOTPMutation.Data> {
  public override fun map(responseReader: ResponseReader): LoginTwoFactorSendOTPMutation.Data =
      LoginTwoFactorSendOTPMutation.Data.invoke(responseReader)
}

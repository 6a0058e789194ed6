package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the companion invoke of Data to ResponseMapper for this mutation's root response.
 */
public class LoginTwoFactorSendOTPMutationDataCompanionMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorSendOTPMutation.Data> {
  public override fun map(responseReader: ResponseReader): LoginTwoFactorSendOTPMutation.Data =
      LoginTwoFactorSendOTPMutation.Data.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the companion invoke of Data to ResponseFieldMapper for this mutation's root response.
 */
public class LoginTwoFactorSendOTPMutationDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<LoginTwoFactorSendOTPMutation.Data> {
  public override fun map(responseReader: ResponseReader): LoginTwoFactorSendOTPMutation.Data =
      LoginTwoFactorSendOTPMutation.Data.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the companion invoke of Data to ResponseMapper for this mutation's root response.
 */
public class LoginTwoFactorSendOTPMutationDataCompanionMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorSendOTPMutation.Data> {
  public override fun map(responseReader: ResponseReader): LoginTwoFactorSendOTPMutation.Data =
      LoginTwoFactorSendOTPMutation.Data.invoke(responseReader)
}

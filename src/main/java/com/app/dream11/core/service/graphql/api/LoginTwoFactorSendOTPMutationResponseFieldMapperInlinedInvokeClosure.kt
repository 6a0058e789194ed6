/*
 * Reads the root Data of LoginTwoFactorSendOTPMutation from a ResponseReader by passing it
 * straight to Data's companion invoke. This class parses nothing itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LoginTwoFactorSendOTPMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<LoginTwoFactorSendOTPMutation.Data> {
  public override fun map(responseReader: ResponseReader): LoginTwoFactorSendOTPMutation.Data =
      LoginTwoFactorSendOTPMutation.Data.invoke(responseReader)
}

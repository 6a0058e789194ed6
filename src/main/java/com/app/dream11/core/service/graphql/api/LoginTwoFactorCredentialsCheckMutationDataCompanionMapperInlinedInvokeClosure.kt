package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps the companion invoke of Data as a ResponseFieldMapper; all parsing stays in that companion.
 */
public class LoginTwoFactorCredentialsCheckMutationDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.Data> {
  public override fun map(responseReader: ResponseReader): LoginTwoFactorCredentialsCheckMutation.Data = LoginTwoFactorCredentialsCheckMutation.Data.invoke(responseReader)
}

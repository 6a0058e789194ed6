package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseFieldMapper wrapper so LoginTwoFactorCheckCredentials can be read as a nested object by the
 * response reader.
 */
public class LoginTwoFactorCredentialsCheckMutationLoginTwoFactorCheckCredentialsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials =
      LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials.invoke(responseReader)
}

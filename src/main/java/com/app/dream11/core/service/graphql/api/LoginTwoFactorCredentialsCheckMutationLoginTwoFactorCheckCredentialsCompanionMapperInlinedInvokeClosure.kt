package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseMapper wrapper so LoginTwoFactorCheckCredentials can be read as a nested object by the
 * response reader.
 */
public class LoginTwoFactorCredentialsCheckMutationLoginTwoFactorCheckCredentialsCompanionMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials =
      LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials.invoke(responseReader)
}

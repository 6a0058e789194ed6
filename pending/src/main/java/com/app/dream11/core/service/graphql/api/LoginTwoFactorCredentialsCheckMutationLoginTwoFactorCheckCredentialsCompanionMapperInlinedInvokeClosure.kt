package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper wrapper so LoginTwoFactorCheckCredentials can be read as a nested object by the
 * response reader.
 */
public class LoginTwoFactorCredentialsCheckMutationLoginTwoFactorCheckCredentialsCompanionMapperInlinedInvokeClosure : ResponseMapper<LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials =
      LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials.invoke(responseReader)
}

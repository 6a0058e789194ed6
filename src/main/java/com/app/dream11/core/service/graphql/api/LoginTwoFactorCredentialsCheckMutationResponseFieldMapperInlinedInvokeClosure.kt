/*
 * Supplies the root Data of LoginTwoFactorCredentialsCheckMutation from a ResponseReader. map only
 * forwards to Data's companion invoke, so parsing changes belong in that companion.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LoginTwoFactorCredentialsCheckMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.Data> {
  public override fun map(responseReader: ResponseReader):
      LoginTwoFactorCredentialsCheckMutation.Data = LoginTwoFactorCredentialsCheckMutation.Data.invoke(responseReader)
}

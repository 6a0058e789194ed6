/*
 * Exposes LoginTwoFactorCheckCredentials' companion invoke as a plain (ResponseReader) -> T
 * function. Because it is an object, one shared instance serves every call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LoginTwoFactorCredentialsCheckMutationDataCompanionInvokeLoginTwoFactorCheckCredentialsClosure1x1: Function1<ResponseReader,
    LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials> {
  public override fun invoke(reader: ResponseReader):
      LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials =
      LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials.invoke(reader)
}

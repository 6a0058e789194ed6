/*
 * A singleton (ResponseReader) -> OtpResponse function for LoginTwoFactorCredentialsCheckMutation.
 * It forwards the reader untouched to OtpResponse's companion invoke and returns the result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LoginTwoFactorCredentialsCheckMutationLoginTwoFactorCheckCredentialsCompanionInvokeOtpResponseClosure1x1:
    Function1<ResponseReader, LoginTwoFactorCredentialsCheckMutation.OtpResponse> {
  public override fun invoke(reader: ResponseReader):
      LoginTwoFactorCredentialsCheckMutation.OtpResponse = LoginTwoFactorCredentialsCheckMutation.OtpResponse.invoke(reader)
}

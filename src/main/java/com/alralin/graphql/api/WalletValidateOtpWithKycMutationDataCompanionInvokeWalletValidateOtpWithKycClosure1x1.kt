/*
 * Stateless singleton reader callback that turns a ResponseReader into a WalletValidateOtpWithKyc
 * result object by delegating to that type's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletValidateOtpWithKycMutationDataCompanionInvokeWalletValidateOtpWithKycClosure1x1 :
    Function1<ResponseReader, WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc> {
  override fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc =
      WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc.invoke(reader)
}

/*
 * Adapts WalletOtpValidate's invoke(reader) factory into a Function1 that builds a
 * WalletOtpValidate object from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletOtpValidateMutationDataCompanionInvokeWalletOtpValidateClosure1x1 : Function1<ResponseReader, WalletOtpValidateMutation.WalletOtpValidate> {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.WalletOtpValidate =
      WalletOtpValidateMutation.WalletOtpValidate.invoke(reader)
}

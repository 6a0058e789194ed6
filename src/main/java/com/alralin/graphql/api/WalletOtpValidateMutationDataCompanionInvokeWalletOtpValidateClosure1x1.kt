package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Shared stateless reader for the walletOtpValidate field.
 */
internal object WalletOtpValidateMutationDataCompanionInvokeWalletOtpValidateClosure1x1 : Function1<onPlayFromSearch, WalletOtpValidateMutation.WalletOtpValidate> {
  override fun invoke(reader: onPlayFromSearch): WalletOtpValidateMutation.WalletOtpValidate =
      WalletOtpValidateMutation.WalletOtpValidate.invoke(reader)
}

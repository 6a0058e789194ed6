package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reader for the AlraLinWallet-typed variant of the paymentPartnerMeta union or interface.
 */
internal object WalletOtpValidateMutationPaymentPartnerMetaCompanionInvokeAsAlraLinWalletMetaClosure1x1 : Function1<onPlayFromSearch, WalletOtpValidateMutation.AsAlraLinWalletMeta> {
  override fun invoke(reader: onPlayFromSearch): WalletOtpValidateMutation.AsAlraLinWalletMeta =
      WalletOtpValidateMutation.AsAlraLinWalletMeta.invoke(reader)
}

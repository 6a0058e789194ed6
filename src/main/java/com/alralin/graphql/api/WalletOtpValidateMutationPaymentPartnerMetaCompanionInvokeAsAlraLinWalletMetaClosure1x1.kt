package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reader for the AlraLinWallet-typed variant of the paymentPartnerMeta union or interface.
 */
internal object WalletOtpValidateMutationPaymentPartnerMetaCompanionInvokeAsAlraLinWalletMetaClosure1x1 : Function1<ResponseReader, WalletOtpValidateMutation.AsAlraLinWalletMeta> {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.AsAlraLinWalletMeta =
      WalletOtpValidateMutation.AsAlraLinWalletMeta.invoke(reader)
}

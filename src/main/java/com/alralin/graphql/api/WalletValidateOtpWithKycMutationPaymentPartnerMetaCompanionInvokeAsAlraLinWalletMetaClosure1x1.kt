package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton reader callback; builds the AsAlraLinWalletMeta variant of payment partner meta from
 * the reader.
 */
internal object WalletValidateOtpWithKycMutationPaymentPartnerMetaCompanionInvokeAsAlraLinWalletMetaClosure1x1 :
    Function1<ResponseReader, WalletValidateOtpWithKycMutation.AsAlraLinWalletMeta> {
  override fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.AsAlraLinWalletMeta =
      WalletValidateOtpWithKycMutation.AsAlraLinWalletMeta.invoke(reader)
}

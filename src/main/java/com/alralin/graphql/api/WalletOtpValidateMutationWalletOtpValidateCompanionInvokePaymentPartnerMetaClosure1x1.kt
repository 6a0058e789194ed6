/*
 * Adapts PaymentPartnerMeta's invoke(reader) factory into a Function1 that builds a
 * WalletOtpValidateMutation.PaymentPartnerMeta from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletOtpValidateMutationWalletOtpValidateCompanionInvokePaymentPartnerMetaClosure1x1 : Function1<ResponseReader, WalletOtpValidateMutation.PaymentPartnerMeta> {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.PaymentPartnerMeta =
      WalletOtpValidateMutation.PaymentPartnerMeta.invoke(reader)
}

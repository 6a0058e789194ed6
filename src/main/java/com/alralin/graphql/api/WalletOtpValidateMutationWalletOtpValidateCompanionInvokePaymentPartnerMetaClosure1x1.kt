package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reader for the paymentPartnerMeta object itself, which holds the type-specific variants.
 */
internal object WalletOtpValidateMutationWalletOtpValidateCompanionInvokePaymentPartnerMetaClosure1x1 : Function1<onPlayFromSearch, WalletOtpValidateMutation.PaymentPartnerMeta> {
  override fun invoke(reader: onPlayFromSearch): WalletOtpValidateMutation.PaymentPartnerMeta =
      WalletOtpValidateMutation.PaymentPartnerMeta.invoke(reader)
}

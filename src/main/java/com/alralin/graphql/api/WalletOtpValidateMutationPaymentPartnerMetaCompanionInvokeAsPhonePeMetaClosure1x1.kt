package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reader for the PhonePe-typed variant of paymentPartnerMeta.
 */
internal object WalletOtpValidateMutationPaymentPartnerMetaCompanionInvokeAsPhonePeMetaClosure1x1 : Function1<onPlayFromSearch, WalletOtpValidateMutation.AsPhonePeMeta> {
  override fun invoke(reader: onPlayFromSearch): WalletOtpValidateMutation.AsPhonePeMeta =
      WalletOtpValidateMutation.AsPhonePeMeta.invoke(reader)
}

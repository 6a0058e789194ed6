/*
 * Adapts AsPhonePeMeta's invoke(reader) factory into a Function1 that builds a
 * WalletOtpValidateMutation.AsPhonePeMeta from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletOtpValidateMutationPaymentPartnerMetaCompanionInvokeAsPhonePeMetaClosure1x1 : Function1<ResponseReader, WalletOtpValidateMutation.AsPhonePeMeta> {
  override fun invoke(reader: ResponseReader): WalletOtpValidateMutation.AsPhonePeMeta =
      WalletOtpValidateMutation.AsPhonePeMeta.invoke(reader)
}

/*
 * Stateless singleton reader callback that builds the AsPhonePeMeta variant of the mutation's
 * payment partner meta by delegating to its companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletValidateOtpWithKycMutationPaymentPartnerMetaCompanionInvokeAsPhonePeMetaClosure1x1 :
    Function1<ResponseReader, WalletValidateOtpWithKycMutation.AsPhonePeMeta> {
  override fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.AsPhonePeMeta =
      WalletValidateOtpWithKycMutation.AsPhonePeMeta.invoke(reader)
}

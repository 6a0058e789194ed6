/*
 * Stateless singleton reader callback that turns a ResponseReader into the mutation's
 * PaymentPartnerMeta by delegating to that type's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletValidateOtpWithKycMutationWalletValidateOtpWithKycCompanionInvokePaymentPartnerMetaClosure1x1 :
    Function1<ResponseReader, WalletValidateOtpWithKycMutation.PaymentPartnerMeta> {
  override fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.PaymentPartnerMeta =
      WalletValidateOtpWithKycMutation.PaymentPartnerMeta.invoke(reader)
}

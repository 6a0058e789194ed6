/*
 * Stateless function object that builds a PaymentPartnerMeta from a ResponseReader by delegating
 * to that type's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchWalletBalanceQueryWalletFetchBalanceCompanionInvokePaymentPartnerMetaClosure1x1: (ResponseReader) -> FetchWalletBalanceQuery.PaymentPartnerMeta {
  override fun invoke(reader: ResponseReader): FetchWalletBalanceQuery.PaymentPartnerMeta = FetchWalletBalanceQuery.PaymentPartnerMeta.invoke(reader)
}

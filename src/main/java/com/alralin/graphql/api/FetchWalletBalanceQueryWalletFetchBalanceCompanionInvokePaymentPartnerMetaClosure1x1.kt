package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless reader that builds the PaymentPartnerMeta object for a balance by delegating to its
 * companion invoke.
 */
internal object FetchWalletBalanceQueryWalletFetchBalanceCompanionInvokePaymentPartnerMetaClosure1x1: (onPlayFromSearch) -> FetchWalletBalanceQuery.PaymentPartnerMeta {
  override fun invoke(reader: onPlayFromSearch): FetchWalletBalanceQuery.PaymentPartnerMeta = FetchWalletBalanceQuery.PaymentPartnerMeta.invoke(reader)
}

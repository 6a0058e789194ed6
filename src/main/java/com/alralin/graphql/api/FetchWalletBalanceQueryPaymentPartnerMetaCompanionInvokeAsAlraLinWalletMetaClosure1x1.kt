package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless reader for the AsAlraLinWalletMeta fragment; it delegates to the companion invoke so
 * parsing stays in one place.
 */
internal object FetchWalletBalanceQueryPaymentPartnerMetaCompanionInvokeAsAlraLinWalletMetaClosure1x1: (onPlayFromSearch) -> FetchWalletBalanceQuery.AsAlraLinWalletMeta {
  override fun invoke(reader: onPlayFromSearch): FetchWalletBalanceQuery.AsAlraLinWalletMeta = FetchWalletBalanceQuery.AsAlraLinWalletMeta.invoke(reader)
}

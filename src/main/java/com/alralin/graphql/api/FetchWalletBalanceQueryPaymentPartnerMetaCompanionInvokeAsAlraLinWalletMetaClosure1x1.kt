package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless reader for the AsAlraLinWalletMeta fragment; it delegates to the companion invoke so
 * parsing stays in one place.
 */
internal object FetchWalletBalanceQueryPaymentPartnerMetaCompanionInvokeAsAlraLinWalletMetaClosure1x1: (ResponseReader) -> FetchWalletBalanceQuery.AsAlraLinWalletMeta {
  override fun invoke(reader: ResponseReader): FetchWalletBalanceQuery.AsAlraLinWalletMeta = FetchWalletBalanceQuery.AsAlraLinWalletMeta.invoke(reader)
}

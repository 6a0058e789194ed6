package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless reader for the AsPhonePeMeta fragment, delegating straight to that type's companion
 * invoke with the given reader.
 */
internal object FetchWalletBalanceQueryPaymentPartnerMetaCompanionInvokeAsPhonePeMetaClosure1x1: (onPlayFromSearch) -> FetchWalletBalanceQuery.AsPhonePeMeta {
  override fun invoke(reader: onPlayFromSearch): FetchWalletBalanceQuery.AsPhonePeMeta = FetchWalletBalanceQuery.AsPhonePeMeta.invoke(reader)
}

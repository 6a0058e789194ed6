/*
 * Stateless function object that parses the AsPhonePeMeta fragment by passing the reader to that
 * type's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchWalletBalanceQueryPaymentPartnerMetaCompanionInvokeAsPhonePeMetaClosure1x1: (ResponseReader) -> FetchWalletBalanceQuery.AsPhonePeMeta {
  override fun invoke(reader: ResponseReader): FetchWalletBalanceQuery.AsPhonePeMeta = FetchWalletBalanceQuery.AsPhonePeMeta.invoke(reader)
}

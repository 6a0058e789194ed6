/*
 * Stateless function object that turns a ResponseReader into a WalletFetchBalance by handing it to
 * that type's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchWalletBalanceQueryDataCompanionInvokeWalletFetchBalanceClosure1x1: (ResponseReader) -> FetchWalletBalanceQuery.WalletFetchBalance {
  override fun invoke(reader: ResponseReader): FetchWalletBalanceQuery.WalletFetchBalance = FetchWalletBalanceQuery.WalletFetchBalance.invoke(reader)
}

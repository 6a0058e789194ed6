package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless reader that builds one WalletFetchBalance object by delegating to its companion invoke
 * with the same reader.
 */
internal object FetchWalletBalanceQueryDataCompanionInvokeWalletFetchBalanceClosure1x1: (onPlayFromSearch) -> FetchWalletBalanceQuery.WalletFetchBalance {
  override fun invoke(reader: onPlayFromSearch): FetchWalletBalanceQuery.WalletFetchBalance = FetchWalletBalanceQuery.WalletFetchBalance.invoke(reader)
}

package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless reader for a wallet's Health object, delegating to Health's companion invoke.
 */
internal object FetchWalletListQueryWalletListCompanionInvokeHealthClosure1x1: (onPlayFromSearch) -> FetchWalletListQuery.Health {
  override fun invoke(reader: onPlayFromSearch): FetchWalletListQuery.Health = FetchWalletListQuery.Health.invoke(reader)
}

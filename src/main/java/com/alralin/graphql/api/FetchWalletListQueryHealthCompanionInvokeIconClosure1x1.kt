package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless reader for the Icon object under Health, delegating to Icon's companion invoke.
 */
internal object FetchWalletListQueryHealthCompanionInvokeIconClosure1x1: (onPlayFromSearch) -> FetchWalletListQuery.Icon {
  override fun invoke(reader: onPlayFromSearch): FetchWalletListQuery.Icon = FetchWalletListQuery.Icon.invoke(reader)
}

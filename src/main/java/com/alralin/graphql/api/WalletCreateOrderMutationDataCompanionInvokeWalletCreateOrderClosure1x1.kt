package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Shared stateless reader for the walletCreateOrder field.
 */
internal object WalletCreateOrderMutationDataCompanionInvokeWalletCreateOrderClosure1x1 : Function1<onPlayFromSearch, WalletCreateOrderMutation.WalletCreateOrder> {
  override fun invoke(reader: onPlayFromSearch): WalletCreateOrderMutation.WalletCreateOrder =
      WalletCreateOrderMutation.WalletCreateOrder.invoke(reader)
}

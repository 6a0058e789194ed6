/*
 * Adapts WalletCreateOrder's invoke(reader) factory into a Function1 that builds a
 * WalletCreateOrder object from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletCreateOrderMutationDataCompanionInvokeWalletCreateOrderClosure1x1 : Function1<ResponseReader, WalletCreateOrderMutation.WalletCreateOrder> {
  override fun invoke(reader: ResponseReader): WalletCreateOrderMutation.WalletCreateOrder =
      WalletCreateOrderMutation.WalletCreateOrder.invoke(reader)
}

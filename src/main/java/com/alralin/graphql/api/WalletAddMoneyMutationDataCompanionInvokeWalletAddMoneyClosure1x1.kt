/*
 * Adapts WalletAddMoney's invoke(reader) factory into a Function1, so code that takes a function
 * can build a WalletAddMoney object from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletAddMoneyMutationDataCompanionInvokeWalletAddMoneyClosure1x1 : Function1<ResponseReader, WalletAddMoneyMutation.WalletAddMoney> {
  override fun invoke(reader: ResponseReader): WalletAddMoneyMutation.WalletAddMoney = WalletAddMoneyMutation.WalletAddMoney.invoke(reader)
}

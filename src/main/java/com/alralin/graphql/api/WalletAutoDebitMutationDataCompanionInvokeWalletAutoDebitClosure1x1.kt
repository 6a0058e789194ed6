/*
 * Adapts WalletAutoDebit's invoke(reader) factory into a Function1 that builds a WalletAutoDebit
 * object from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletAutoDebitMutationDataCompanionInvokeWalletAutoDebitClosure1x1 : Function1<ResponseReader, WalletAutoDebitMutation.WalletAutoDebit> {
  override fun invoke(reader: ResponseReader): WalletAutoDebitMutation.WalletAutoDebit =
      WalletAutoDebitMutation.WalletAutoDebit.invoke(reader)
}

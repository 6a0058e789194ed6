package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Shared stateless reader for the walletAutoDebit field, avoiding a new closure per parse.
 */
internal object WalletAutoDebitMutationDataCompanionInvokeWalletAutoDebitClosure1x1 : Function1<onPlayFromSearch, WalletAutoDebitMutation.WalletAutoDebit> {
  override fun invoke(reader: onPlayFromSearch): WalletAutoDebitMutation.WalletAutoDebit =
      WalletAutoDebitMutation.WalletAutoDebit.invoke(reader)
}

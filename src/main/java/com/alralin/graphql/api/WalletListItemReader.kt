/*
 * Stateless function object that builds a WalletList from a reader through the WalletList
 * companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WalletListItemReader: (ResponseReader) -> FetchWalletListQuery.WalletList {
  override fun invoke(reader: ResponseReader): FetchWalletListQuery.WalletList = FetchWalletListQuery.WalletList.invoke(reader)
}

package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Turns each list item into a WalletList by reading it as an object with WalletListItemReader.
 */
internal object FetchWalletListQueryDataCompanionInvokeWalletListClosure1x1: (onPlayFromSearch.ListItemReader) -> FetchWalletListQuery.WalletList {
  override fun invoke(reader: onPlayFromSearch.ListItemReader): FetchWalletListQuery.WalletList = reader.readObject(WalletListItemReader)
}

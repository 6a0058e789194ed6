package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads one wallet list entry; it is passed to the list item reader for each element.
 */
internal object WalletListItemReader: (onPlayFromSearch) -> FetchWalletListQuery.WalletList {
  override fun invoke(reader: onPlayFromSearch): FetchWalletListQuery.WalletList = FetchWalletListQuery.WalletList.invoke(reader)
}

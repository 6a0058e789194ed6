package com.alralin.graphql.api

import o.onPlayFromSearch

/**
 * Turns each list item into a WalletList by reading it as an object with WalletListItemReader.
 */
internal object FetchWalletListQueryDataCompanionInvokeWalletListClosure1x1: (onPlayFromSearch.Instrument) -> FetchWalletListQuery.WalletList {
  override fun invoke(reader: onPlayFromSearch.Instrument): FetchWalletListQuery.WalletList = reader.`$values`(WalletListItemReader)
}

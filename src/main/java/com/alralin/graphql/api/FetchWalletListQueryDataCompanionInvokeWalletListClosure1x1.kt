/*
 * Reads one wallet list element as an object, handing the nested reader to WalletListItemReader to
 * build it.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchWalletListQueryDataCompanionInvokeWalletListClosure1x1: (ResponseReader.ListItemReader) -> FetchWalletListQuery.WalletList {
  override fun invoke(reader: ResponseReader.ListItemReader): FetchWalletListQuery.WalletList = reader.readObject(WalletListItemReader)
}

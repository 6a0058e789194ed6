/*
 * Writes each WalletList entry as an object through the list item writer, using that entry's own
 * marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FetchWalletListQueryDataMarshallerClosure1x1: (List<FetchWalletListQuery.WalletList>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<FetchWalletListQuery.WalletList>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and entries keep their list order.
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}

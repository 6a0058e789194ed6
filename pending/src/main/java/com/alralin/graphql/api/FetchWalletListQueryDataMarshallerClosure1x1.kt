package com.alralin.graphql.api

import o.onRemoveQueueItem

/**
 * Writes each wallet's own marshaller into the list writer; a null list writes no items.
 */
internal object FetchWalletListQueryDataMarshallerClosure1x1: (List<FetchWalletListQuery.WalletList>?, onRemoveQueueItem.Instrument) -> Unit {
  override fun invoke(list: List<FetchWalletListQuery.WalletList>?, listItemWriter: onRemoveQueueItem.Instrument) {
    list?.forEach { it ->
      listItemWriter.valueOf(it.marshaller())
    }
  }
}

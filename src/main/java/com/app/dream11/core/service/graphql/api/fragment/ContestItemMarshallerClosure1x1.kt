/*
 * Writes a nullable list of WinnerBreakup items to a list writer: a null list writes no elements,
 * otherwise each item is written, in list order, as an object through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestItemMarshallerClosure1x1 :
    Function2<List<ContestItem.WinnerBreakup>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
      list: List<ContestItem.WinnerBreakup>?,
      listItemWriter: ResponseWriter.ListItemWriter
  ) {
    list?.forEach { it.let { listItemWriter.writeObject(it.marshaller()) } }
  }
}

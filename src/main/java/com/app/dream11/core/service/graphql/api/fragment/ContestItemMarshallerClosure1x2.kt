/*
 * Writes a nullable list of MyTeam items: a null list produces no elements, otherwise each item is
 * written in list order as an object using its own marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestItemMarshallerClosure1x2 :
    Function2<List<ContestItem.MyTeam>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ContestItem.MyTeam>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it.let { listItemWriter.writeObject(it.marshaller()) } }
  }
}

/*
 * Writes a list of Squad values into a ResponseWriter list, one object per element, each
 * serialized by that squad's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Squad
import com.apollographql.apollo.api.internal.ResponseWriter

internal object GRecentCommonMatchMarshallerClosure1x1: Function2<List<Squad>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<Squad>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, just like an empty one, and elements go out in list order.
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}

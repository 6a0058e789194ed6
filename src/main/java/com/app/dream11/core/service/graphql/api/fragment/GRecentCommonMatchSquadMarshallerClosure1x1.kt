/*
 * Writes a list of Flag values into a ResponseWriter list, one object per element, each serialized
 * by that flag's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Flag
import com.apollographql.apollo.api.internal.ResponseWriter

internal object GRecentCommonMatchSquadMarshallerClosure1x1: Function2<List<Flag>?, ResponseWriter.ListItemWriter, Unit>
    {
  public override fun invoke(list: List<Flag>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, just like an empty one, and elements go out in list order.
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}

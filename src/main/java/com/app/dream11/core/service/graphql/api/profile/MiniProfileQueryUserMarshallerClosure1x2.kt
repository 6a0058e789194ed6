package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each official tick of a user, null entries as null.
internal object MiniProfileQueryUserMarshallerClosure1x2 : Function2<List<MiniProfileQuery.OfficialTick?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MiniProfileQuery.OfficialTick?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items at all; a null entry is still written as null, so the output
    // keeps the input's length and order.
    list?.forEach { if(it == null) listItemWriter.writeObject(null) else listItemWriter.writeObject(it.marshaller()) }
  }
}

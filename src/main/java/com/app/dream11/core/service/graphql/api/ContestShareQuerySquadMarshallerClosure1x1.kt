/*
 * Writes a list of ContestShareQuery.FlagWithName in order, each element through its own
 * marshaller; a null list writes no items to the writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestShareQuerySquadMarshallerClosure1x1 : Function2<List<ContestShareQuery.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(list: List<ContestShareQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
  }
}

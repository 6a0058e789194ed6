/*
 * Writes a list of ContestShareQuery.Flag in order, each element through its own marshaller; a
 * null list writes no items to the writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestShareQuerySquadMarshallerClosure1x2 : Function2<List<ContestShareQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(list: List<ContestShareQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
  }
}

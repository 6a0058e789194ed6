/*
 * Writes a list of ContestShareQuery.Squad in order, each through its own marshaller; a null list
 * writes no items to the writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestShareQueryMatchMarshallerClosure1x1 : Function2<List<ContestShareQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(list: List<ContestShareQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
  }
}

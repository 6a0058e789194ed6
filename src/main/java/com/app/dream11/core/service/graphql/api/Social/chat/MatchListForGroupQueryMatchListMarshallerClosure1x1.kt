/*
 * Writes a list of nullable Edge entries through an Apollo list item writer.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchListForGroupQueryMatchListMarshallerClosure1x1 :
    Function2<List<MatchListForGroupQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
      edge: List<MatchListForGroupQuery.Edge?>?,
      listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null entry passes a null marshaller instead of being skipped; a null list writes nothing.
    edge?.forEach { it ->
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
